/*
 * Binds the confirm fragment's four text views and top bar by id, and routes taps on gbtnNext to
 * onNextClick. unbind undoes all of it once. Utils.findRequiredView throws when an id is missing
 * from the inflated layout, so every listed id must exist there.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class DonationPointsConfirmFragment_ViewBinding implements Unbinder {
  public DonationPointsConfirmFragment target;

  public View viewNext;

  public DonationPointsConfirmFragment_ViewBinding(final DonationPointsConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    target.txtPointsToUse = Utils.castView(Utils.findRequiredView(source, R.id.txtPointsToUse, "field 'txtPointsToUse'"), R.id.txtPointsToUse, "field 'txtPointsToUse'", TextView.class);
    target.txtEquivalentTo = Utils.castView(Utils.findRequiredView(source, R.id.txtEquivalentTo, "field 'txtEquivalentTo'"), R.id.txtEquivalentTo, "field 'txtEquivalentTo'", TextView.class);
    target.txtRemainingPoints = Utils.castView(Utils.findRequiredView(source, R.id.txtRemainingPoints, "field 'txtRemainingPoints'"), R.id.txtRemainingPoints, "field 'txtRemainingPoints'", TextView.class);
    target.txtCharity = Utils.castView(Utils.findRequiredView(source, R.id.txtCharity, "field 'txtCharity'"), R.id.txtCharity, "field 'txtCharity'", TextView.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    // gbtnNext is not stored on the fragment; it is kept in viewNext only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.gbtnNext, "method 'onNextClick'");
    viewNext = view;
    // The debouncing listener drops a click that follows another before it resets, on top of the
    // ClickGuard check inside onNextClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    DonationPointsConfirmFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPointsToUse = null;
    target.txtEquivalentTo = null;
    target.txtRemainingPoints = null;
    target.txtCharity = null;
    target.topBar = null;

    // Detaching the listener stops a later tap from calling a fragment whose views are already
    // nulled.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
