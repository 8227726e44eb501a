/*
 * Binds ConnectMembershipResetPasswordFragment. The password field is found and cast into the
 * fragment, and the submit button gets a debounced click listener that calls submit. The button is
 * kept here so unbind can remove its listener after the fragment's field is cleared.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;

public class ConnectMembershipResetPasswordFragment_ViewBinding implements Unbinder {
  public ConnectMembershipResetPasswordFragment target;

  public View viewGbtnSubmit;

  public ConnectMembershipResetPasswordFragment_ViewBinding(ConnectMembershipResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.edtwhResetPassword = Utils.castView(Utils.findRequiredView(source, R.id.edtwhResetPassword, "field 'edtwhResetPassword'"), R.id.edtwhResetPassword, "field 'edtwhResetPassword'", EditTextWithDefaultTextSizeHeader.class);
    viewGbtnSubmit = view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectMembershipResetPasswordFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtwhResetPassword = null;

    viewGbtnSubmit.setOnClickListener(null);
    viewGbtnSubmit = null;
  }
}
