/*
 * Connects ChangePasswordFragment's two password fields and its confirm button from the inflated
 * layout, and routes button clicks to confirm() through a debouncing listener. unbind sets the
 * fields to null, detaches the listener, and throws if it is called a second time.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  public ChangePasswordFragment target;

  public View viewGbtnConfirm;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtwhOldPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhOldPassword, "field 'edtwhOldPassword'"), R.id.edtwhOldPassword, "field 'edtwhOldPassword'", EditTextWithHeader.class);
    target.edtwhNewPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhNewPassword, "field 'edtwhNewPassword'"), R.id.edtwhNewPassword, "field 'edtwhNewPassword'", EditTextWithHeader.class);
    // The confirm button is the only view here with a listener, so it is the only view kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.gbtnConfirm, "field 'gbtnConfirm' and method 'confirm'");
    target.gbtnConfirm = Utils.castView(view, R.id.gbtnConfirm, "field 'gbtnConfirm'", GeneralButton.class);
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
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtwhOldPassword = null;
    target.edtwhNewPassword = null;
    target.gbtnConfirm = null;

    // Removes the listener so the button no longer calls into the fragment after unbinding.
    viewGbtnConfirm.setOnClickListener(null);
    viewGbtnConfirm = null;
  }
}
