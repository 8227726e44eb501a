/*
 * Binds MaintenanceShowActivity's tryAgainBtn field and routes its clicks to tryAgainBtnClick
 * through a debouncing listener; unbind undoes both.
 */
package com.zenronix.wine.Activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class MaintenanceShowActivity_ViewBinding implements Unbinder {
  public MaintenanceShowActivity target;

  public View viewTryAgainBtn;

  public MaintenanceShowActivity_ViewBinding(final MaintenanceShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method if the layout has no
    // tryAgainBtn; the next line throws if the view is not a GeneralButton.
    view = Utils.findRequiredView(source, R.id.tryAgainBtn, "field 'tryAgainBtn' and method 'tryAgainBtnClick'");
    target.tryAgainBtn = Utils.castView(view, R.id.tryAgainBtn, "field 'tryAgainBtn'", GeneralButton.class);
    viewTryAgainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgainBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceShowActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tryAgainBtn = null;

    viewTryAgainBtn.setOnClickListener(null);
    viewTryAgainBtn = null;
  }
}
