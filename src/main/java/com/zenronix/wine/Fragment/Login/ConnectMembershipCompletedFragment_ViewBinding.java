/*
 * Connects ConnectMembershipCompletedFragment's view-my-account button to the fragment. The
 * constructor finds the required view, casts it into the target's field and attaches a debounced
 * click listener that calls viewMyAccount. unbind clears that field and the listener, so the view
 * no longer refers to the fragment.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class ConnectMembershipCompletedFragment_ViewBinding implements Unbinder {
  public ConnectMembershipCompletedFragment target;

  public View viewGbtnViewMyAccount;

  public ConnectMembershipCompletedFragment_ViewBinding(ConnectMembershipCompletedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message string names
    // the field and method for that error.
    target.gbtnViewMyAccount = Utils.castView(view = Utils.findRequiredView(source, R.id.gbtnViewMyAccount, "field 'gbtnViewMyAccount' and method 'viewMyAccount'"), R.id.gbtnViewMyAccount, "field 'gbtnViewMyAccount'", GeneralButton.class);
    // The view is also kept here so unbind can still detach its listener after the target's field
    // has been set to null.
    viewGbtnViewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.viewMyAccount();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectMembershipCompletedFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding must happen exactly once.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gbtnViewMyAccount = null;

    viewGbtnViewMyAccount.setOnClickListener(null);
    viewGbtnViewMyAccount = null;
  }
}
