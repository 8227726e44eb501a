/*
 * Routes taps on gbtnDone to the thank-you fragment's done method through a debouncing listener.
 * unbind detaches it once. The view is looked up with findRequiredView, which throws if the layout
 * lacks gbtnDone.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class DonationThankYouFragment_ViewBinding implements Unbinder {
  public DonationThankYouFragment target;

  public View viewDone;

  public DonationThankYouFragment_ViewBinding(final DonationThankYouFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.gbtnDone, "method 'done'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener keeps a late tap from calling done after unbinding.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
