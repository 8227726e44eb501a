/*
 * Binds the views of ConnectEShopperFragment's layout to its fields and wires two click handlers,
 * then undoes all of it in unbind. The constructor finds the member-number input and the hint text
 * by id and casts each to its field's type. It routes taps on the hint text to showHint and taps
 * on the submit button to submit. The two clickable views are kept here so that unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;

/**
 * 绑定ConnectEShopperFragment页面的View
 */
public class ConnectEShopperFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value marks the bindings as
     * already cleared.
     */
    public ConnectEShopperFragment target;

    public View tvWhatIsNoView;

    public View submitView;

    public ConnectEShopperFragment_ViewBinding(final ConnectEShopperFragment target, View view) {
        this.target = target;

        View view2;
        view2 = Utils.findRequiredView(view, R.id.edtwhMemberNo, "field 'edtwhMemberNo'");
        target.edtwhMemberNo = Utils.castView(view2, R.id.edtwhMemberNo, "field 'edtwhMemberNo'", EditTextWithHeader.class);
        // The description string names both the field and the click method that depend on this id,
        // and is used in the failure reported when the id is missing from the layout.
        view2 = Utils.findRequiredView(view, R.id.tvWhatIsNo, "field 'tvWhatIsNo' and method 'showHint'");
        target.tvWhatIsNo = Utils.castView(view2, R.id.tvWhatIsNo, "field 'tvWhatIsNo'", TextView.class);
        tvWhatIsNoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHint();
            }
        });
        view2 = Utils.findRequiredView(view, R.id.gbbtnSubmit, "method 'submit'");
        submitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        ConnectEShopperFragment bound = target;
        if (null == bound)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        bound.edtwhMemberNo = null;
        bound.tvWhatIsNo = null;

        // Listeners are detached through the stored views rather than through the target's fields,
        // which were nulled above; the submit button has no target field at all.
        tvWhatIsNoView.setOnClickListener(null);
        tvWhatIsNoView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
