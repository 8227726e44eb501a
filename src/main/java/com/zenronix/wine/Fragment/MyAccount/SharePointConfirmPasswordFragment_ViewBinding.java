/*
 * Binds SharePointConfirmPasswordFragment for ButterKnife. The constructor assigns the password
 * field and forwards debounced clicks on the confirm button to confirm. unbind clears the field
 * and detaches the listener, and may run only once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;

public class SharePointConfirmPasswordFragment_ViewBinding implements Unbinder {
    public SharePointConfirmPasswordFragment target;
    public View viewGbtnConfirm;

    public SharePointConfirmPasswordFragment_ViewBinding(final SharePointConfirmPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.edtwPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwPassword, "field 'edtwPassword'"), R.id.edtwPassword, "field 'edtwPassword'", EditTextWithHeader.class);

        // The confirm button has no field on the fragment; it is kept here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.gbtnConfirm, "method 'confirm'");
        viewGbtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        SharePointConfirmPasswordFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtwPassword = null;

        viewGbtnConfirm.setOnClickListener(null);
        viewGbtnConfirm = null;
    }
}
