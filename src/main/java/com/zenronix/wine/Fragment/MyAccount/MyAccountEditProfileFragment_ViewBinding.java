/*
 * Connects MyAccountEditProfileFragment's view fields to views found by id inside the inflated
 * layout, and sends taps on the contact address row to target.onViewClicked(). The constructor
 * does every lookup, cast and listener hookup in one pass. unbind reverses that pass by nulling
 * each field it filled and detaching the one listener. Each lookup fails fast when an id is absent
 * from the layout or the view has a different type, so layout ids and field types must stay in
 * step with this code. unbind must follow construction, and a second call throws.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;

public class MyAccountEditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is what
     * marks the binding as already cleared.
     */
    public MyAccountEditProfileFragment target;

    /**
     * Holds the contact address row apart from target.llContactAddress, so unbind can still reach
     * the view to remove its listener after the fragment's field has been nulled.
     */
    public View llContactAddressView;

    /**
     * source must be the root of the fragment's inflated layout. Every id below is looked up
     * inside it, and any one missing aborts the whole binding with an exception.
     */
    public MyAccountEditProfileFragment_ViewBinding(final MyAccountEditProfileFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description is only used in the exception message when the id is missing or
        // castView finds a view of the wrong type.
        view = Utils.findRequiredView(source, R.id.edtwhFirstName, "field 'edtwhFirstName'");
        target.edtwhFirstName = Utils.castView(view, R.id.edtwhFirstName, "field 'edtwhFirstName'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.edtwhLastName, "field 'edtwhLastName'");
        target.edtwhLastName = Utils.castView(view, R.id.edtwhLastName, "field 'edtwhLastName'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.edtwhEmail, "field 'edtwhEmail'");
        target.edtwhEmail = Utils.castView(view, R.id.edtwhEmail, "field 'edtwhEmail'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.edtwhPhoneNo, "field 'edtwhPhoneNo'");
        target.edtwhPhoneNo = Utils.castView(view, R.id.edtwhPhoneNo, "field 'edtwhPhoneNo'", EditTextWithHeader.class);
        view = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.topBar = Utils.castView(view, R.id.topBar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.cpkTitle, "field 'cpkTitle'");
        target.cpkTitle = Utils.castView(view, R.id.cpkTitle, "field 'cpkTitle'", CustomPicker.class);
        view = Utils.findRequiredView(source, R.id.cpkPrefix, "field 'cpkPrefix'");
        target.cpkPrefix = Utils.castView(view, R.id.cpkPrefix, "field 'cpkPrefix'", CustomPicker.class);
        view = Utils.findRequiredView(source, R.id.cpkBirthday, "field 'cpkBirthday'");
        target.cpkBirthday = Utils.castView(view, R.id.cpkBirthday, "field 'cpkBirthday'", CustomPicker.class);
        view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gtvProfilePassword, "field 'gtvProfilePassword'");
        target.gtvProfilePassword = Utils.castView(view, R.id.gtvProfilePassword, "field 'gtvProfilePassword'", GeneralTitleView.class);
        view = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
        target.llAddress = Utils.castView(view, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llAddAddress, "field 'llAddAddress'");
        target.llAddAddress = Utils.castView(view, R.id.llAddAddress, "field 'llAddAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.swReceive, "field 'swReceive'");
        target.swReceive = Utils.castView(view, R.id.swReceive, "field 'swReceive'", Switch.class);
        view = Utils.findRequiredView(source, R.id.llUpdatePopUp, "field 'llUpdatePopUp'");
        target.llUpdatePopUp = Utils.castView(view, R.id.llUpdatePopUp, "field 'llUpdatePopUp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAddAddress, "field 'tvAddAddress'");
        target.tvAddAddress = Utils.castView(view, R.id.tvAddAddress, "field 'tvAddAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvUpdateMsg, "field 'tvUpdateMsg'");
        target.tvUpdateMsg = Utils.castView(view, R.id.tvUpdateMsg, "field 'tvUpdateMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvContactTxt, "field 'tvContactTxt'");
        target.tvContactTxt = Utils.castView(view, R.id.tvContactTxt, "field 'tvContactTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlProfixTop, "field 'rlProfixTop'");
        target.rlProfixTop = Utils.castView(view, R.id.rlProfixTop, "field 'rlProfixTop'", RelativeLayout.class);
        // The description names both the field and the method because this one view fills a field
        // and also carries the click handler.
        view = Utils.findRequiredView(source, R.id.llContactAddress, "field 'llContactAddress' and method 'onViewClicked'");
        target.llContactAddress = Utils.castView(view, R.id.llContactAddress, "field 'llContactAddress'", RelativeLayout.class);
        llContactAddressView = view;
        // The listener captures the final constructor parameter rather than this.target, so it
        // keeps the fragment reachable from the view until unbind removes it; the debouncing
        // listener drops a click that arrives while an earlier one is still being debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.rlTop = Utils.castView(view, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared after this.target is nulled. The null
        // check makes a repeated unbind throw instead of silently doing nothing.
        final MyAccountEditProfileFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, twenty in all, so the fragment holds no view
        // references after its view is gone.
        target.edtwhFirstName = null;
        target.edtwhLastName = null;
        target.edtwhEmail = null;
        target.edtwhPhoneNo = null;
        target.topBar = null;
        target.cpkTitle = null;
        target.cpkPrefix = null;
        target.cpkBirthday = null;
        target.tvPhoneNumber = null;
        target.gtvProfilePassword = null;
        target.llAddress = null;
        target.llAddAddress = null;
        target.swReceive = null;
        target.llUpdatePopUp = null;
        target.tvAddAddress = null;
        target.tvUpdateMsg = null;
        target.tvContactTxt = null;
        target.rlProfixTop = null;
        target.llContactAddress = null;
        target.rlTop = null;

        // Uses the stored view because target.llContactAddress was already nulled above; clearing
        // the listener drops the view's reference to the fragment.
        llContactAddressView.setOnClickListener(null);
        llContactAddressView = null;
    }
}
