/*
 * Binds EShopperUpgradeCongratulationFragment's annotated fields to views in the inflated layout
 * and routes OK-button clicks to the fragment's finish method. ButterKnife.bind constructs this
 * object, and the Unbinder it returns lets the fragment release everything. unbind nulls each
 * bound field, detaches the click listener and can succeed only once.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

public class EShopperUpgradeCongratulationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a repeated call.
   */
  public EShopperUpgradeCongratulationFragment target;

  /**
   * Kept separately so unbind can remove the click listener even after target.gbtnOk has been
   * nulled.
   */
  public View gbtnOkView;

  public EShopperUpgradeCongratulationFragment_ViewBinding(
      final EShopperUpgradeCongratulationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view is not of the expected class.
    target.tvMemberID = Utils.castView(Utils.findRequiredView(source, R.id.tvMemberID, "field 'tvMemberID'"), R.id.tvMemberID, "field 'tvMemberID'", TextView.class);
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivIcon1 = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon1, "field 'ivIcon1'"), R.id.ivIcon1, "field 'ivIcon1'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMemberContent = Utils.castView(Utils.findRequiredView(source, R.id.tvMemberContent, "field 'tvMemberContent'"), R.id.tvMemberContent, "field 'tvMemberContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gbtnOk, "field 'gbtnOk' and method 'finish'");
    target.gbtnOk = Utils.castView(view, R.id.gbtnOk, "field 'gbtnOk'", GeneralButton.class);
    gbtnOkView = view;
    // ButterKnife's debouncing listener drops a repeat click until it re-enables itself on a later
    // main-thread pass. This runs before the fragment's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    // No cast is needed because the field is a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    EShopperUpgradeCongratulationFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberID = null;
    target.ivIcon = null;
    target.ivIcon1 = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvMemberContent = null;
    target.gbtnOk = null;
    target.view1 = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    gbtnOkView.setOnClickListener(null);
    gbtnOkView = null;

  }
}
