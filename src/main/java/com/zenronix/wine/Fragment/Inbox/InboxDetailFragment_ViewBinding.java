/*
 * Connects the view fields of an InboxDetailFragment to the views of its inflated layout, and
 * later lets go of them. The constructor looks up each view by id under source, casts it to the
 * field's declared type and stores it on the target. unbind clears those same fields and the back
 * reference, so the two run in that order, and unbind runs only once.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class InboxDetailFragment_ViewBinding implements Unbinder {
  /**
   * Back reference to the bound fragment. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public InboxDetailFragment target;

  public InboxDetailFragment_ViewBinding(InboxDetailFragment target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from source, Utils.findRequiredView throws
    // with the field named in the message, and castView throws if the view found is not of the
    // expected class. A layout change that drops or retypes a view therefore fails here at bind
    // time rather than later.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvInboxDetailDate = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxDetailDate, "field 'tvInboxDetailDate'"), R.id.tvInboxDetailDate, "field 'tvInboxDetailDate'", TextView.class);
    target.tvInboxDetailTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxDetailTitle, "field 'tvInboxDetailTitle'"), R.id.tvInboxDetailTitle, "field 'tvInboxDetailTitle'", TextView.class);
    target.tvInboxDetailContent = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxDetailContent, "field 'tvInboxDetailContent'"), R.id.tvInboxDetailContent, "field 'tvInboxDetailContent'", TextView.class);
    target.gbtnLanding = Utils.castView(Utils.findRequiredView(source, R.id.gbtnLanding, "field 'gbtnLanding'"), R.id.gbtnLanding, "field 'gbtnLanding'", GeneralButton.class);
    // view1 and view2 are stored as plain View, so they are looked up but not cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.ivGift, "field 'ivGift'"), R.id.ivGift, "field 'ivGift'", ImageView.class);
    target.tvValidDate = Utils.castView(Utils.findRequiredView(source, R.id.tvValidDate, "field 'tvValidDate'"), R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    target.rlMainCode = Utils.castView(Utils.findRequiredView(source, R.id.rlMainCode, "field 'rlMainCode'"), R.id.rlMainCode, "field 'rlMainCode'", RelativeLayout.class);
    target.llBarCode = Utils.castView(Utils.findRequiredView(source, R.id.llBarCode, "field 'llBarCode'"), R.id.llBarCode, "field 'llBarCode'", LinearLayout.class);
    target.llBarCodeBelow = Utils.castView(Utils.findRequiredView(source, R.id.llBarCodeBelow, "field 'llBarCodeBelow'"), R.id.llBarCodeBelow, "field 'llBarCodeBelow'", LinearLayout.class);
    target.tvPromoCode = Utils.castView(Utils.findRequiredView(source, R.id.tvPromoCode, "field 'tvPromoCode'"), R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
    target.tvPickUpDate = Utils.castView(Utils.findRequiredView(source, R.id.tvPickUpDate, "field 'tvPickUpDate'"), R.id.tvPickUpDate, "field 'tvPickUpDate'", TextView.class);
    target.ivBarCode = Utils.castView(Utils.findRequiredView(source, R.id.ivBarCode, "field 'ivBarCode'"), R.id.ivBarCode, "field 'ivBarCode'", ImageView.class);
    target.wvTandC = Utils.castView(Utils.findRequiredView(source, R.id.wvTandC, "field 'wvTandC'"), R.id.wvTandC, "field 'wvTandC'", WebView.class);
  }

  @Override
  public void unbind() {
    InboxDetailFragment target = this.target;
    // Guards against a double unbind: after the first call target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field the constructor set stops the fragment from holding on to the destroyed
    // view tree. A field added to the constructor needs a matching line here.
    target.topBar = null;
    target.tvInboxDetailDate = null;
    target.tvInboxDetailTitle = null;
    target.tvInboxDetailContent = null;
    target.gbtnLanding = null;
    target.view1 = null;
    target.view2 = null;
    target.ivGift = null;
    target.tvValidDate = null;
    target.rlMainCode = null;
    target.llBarCode = null;
    target.llBarCodeBelow = null;
    target.tvPromoCode = null;
    target.tvPickUpDate = null;
    target.ivBarCode = null;
    target.wvTandC = null;
  }
}
