/*
 * Connects SharePointFragment to its layout: the constructor finds each required view by id, casts
 * it and stores it in the fragment's fields, then wires four clicks to the fragment's handlers. It
 * keeps its own references to the clickable views so that unbind can remove their listeners and
 * null every field. unbind may run only once after construction; a second call throws.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.TopBar;

public class SharePointFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public SharePointFragment target;
    /**
     * These four views are held only so that unbind can take their click listeners off.
     */
    public View closeView;
    public View findPhoneBookView;
    public View scanCodeView;
    public View nextView;

    public SharePointFragment_ViewBinding(final SharePointFragment target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the inflated layout, and the text
        // argument names the field in that failure message.
        target.ivTopImage = Utils.castView(Utils.findRequiredView(source, R.id.ivTopImage, "field 'ivTopImage'"), R.id.ivTopImage, "field 'ivTopImage'", ImageView.class);
        target.ll_cs_phone_box = Utils.castView(Utils.findRequiredView(source, R.id.ll_cs_phone_box, "field 'll_cs_phone_box'"), R.id.ll_cs_phone_box, "field 'll_cs_phone_box'", LinearLayout.class);
        target.cpkPrefix = Utils.castView(Utils.findRequiredView(source, R.id.cpkPrefix, "field 'cpkPrefix'"), R.id.cpkPrefix, "field 'cpkPrefix'", CustomPicker.class);
        target.tv_receiver = Utils.castView(Utils.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'"), R.id.tv_receiver, "field 'tv_receiver'", EditText.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        View view = Utils.findRequiredView(source, R.id.iv_cs_phone_close, "method 'iv_cs_phone_close'");
        closeView = view;
        // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is
        // still being handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_cs_phone_close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFindPhoneBook, "method 'findPhoneBook'");
        findPhoneBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findPhoneBook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_barcode, "method 'scanCode'");
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanCode();
            }
        });
        // The Next button leads to nextFunction, which starts the server validation.
        view = Utils.findRequiredView(source, R.id.gbtnNext, "method 'nextFunction'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextFunction();
            }
        });
    }

    @Override
    public void unbind() {
        SharePointFragment target = this.target;
        // A second unbind fails here instead of running into null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views go once the fragment drops its view.
        target.ivTopImage = null;
        target.ll_cs_phone_box = null;
        target.cpkPrefix = null;
        target.tv_receiver = null;
        target.topBar = null;

        // Removing listeners means the dropped views no longer keep a reference to the fragment
        // through the click callbacks.
        closeView.setOnClickListener(null);
        closeView = null;
        findPhoneBookView.setOnClickListener(null);
        findPhoneBookView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
