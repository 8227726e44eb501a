/*
 * Binds EvoucherDetailFragment's annotated fields to views in the inflated detail layout.
 * ButterKnife.bind constructs this object and hands it back to the fragment as an Unbinder. Unlike
 * the congratulation binding, it sets no click listeners, because the fragment registers itself on
 * ivClose, ivLeft, ivRight, tvFindOut and llShopNow in onCreateView. unbind nulls every bound
 * field and works once; the listeners the fragment set stay on the views.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class EvoucherDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a repeated call.
   */
  public EvoucherDetailFragment target;

  /**
   * Runs inside ButterKnife.bind, which the fragment calls right after inflating, so every field
   * is set before onCreateView goes on to use them.
   */
  public EvoucherDetailFragment_ViewBinding(EvoucherDetailFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, and
    // castView throws the same way when the view is not the declared class.
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivLeft = Utils.castView(Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft'"), R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.castView(Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight'"), R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvNum = Utils.castView(Utils.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvValidDate = Utils.castView(Utils.findRequiredView(source, R.id.tvValidDate, "field 'tvValidDate'"), R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    target.tvStartDate = Utils.castView(Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate'"), R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCode = Utils.castView(Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode'"), R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvFindOut = Utils.castView(Utils.findRequiredView(source, R.id.tvFindOut, "field 'tvFindOut'"), R.id.tvFindOut, "field 'tvFindOut'", TextView.class);
    target.tvDayLeft = Utils.castView(Utils.findRequiredView(source, R.id.tvDayLeft, "field 'tvDayLeft'"), R.id.tvDayLeft, "field 'tvDayLeft'", TextView.class);
    target.ivQRImage = Utils.castView(Utils.findRequiredView(source, R.id.ivQRImage, "field 'ivQRImage'"), R.id.ivQRImage, "field 'ivQRImage'", ImageView.class);
    target.ivGiftCard = Utils.castView(Utils.findRequiredView(source, R.id.ivGiftCard, "field 'ivGiftCard'"), R.id.ivGiftCard, "field 'ivGiftCard'", ImageView.class);
    target.vpCover = Utils.castView(Utils.findRequiredView(source, R.id.vpCover, "field 'vpCover'"), R.id.vpCover, "field 'vpCover'", ViewPager.class);
    // Bound like the rest although the fragment never reads it; a missing view would still abort
    // binding.
    target.rlQRCouponCode = Utils.castView(Utils.findRequiredView(source, R.id.rlQRCouponCode, "field 'rlQRCouponCode'"), R.id.rlQRCouponCode, "field 'rlQRCouponCode'", RelativeLayout.class);
    // Cast to ImageView to match the field's declared type, so a layout element of another class
    // would fail here.
    target.llWhiteLine = Utils.castView(Utils.findRequiredView(source, R.id.llWhiteLine, "field 'llWhiteLine'"), R.id.llWhiteLine, "field 'llWhiteLine'", ImageView.class);
    target.llShopNow = Utils.castView(Utils.findRequiredView(source, R.id.llShopNow, "field 'llShopNow'"), R.id.llShopNow, "field 'llShopNow'", LinearLayout.class);
    target.llMainCard = Utils.castView(Utils.findRequiredView(source, R.id.llMainCard, "field 'llMainCard'"), R.id.llMainCard, "field 'llMainCard'", LinearLayout.class);
    target.tv_reference = Utils.castView(Utils.findRequiredView(source, R.id.tv_reference, "field 'tv_reference'"), R.id.tv_reference, "field 'tv_reference'", TextView.class);
    // Any missing or mistyped view aborts binding with an exception before onCreateView reads the
    // fields.
    target.tv_tandc = Utils.castView(Utils.findRequiredView(source, R.id.tv_tandc, "field 'tv_tandc'"), R.id.tv_tandc, "field 'tv_tandc'", TextView.class);
  }

  @Override
  public void unbind() {
    EvoucherDetailFragment target = this.target;
    // Throws on a second call, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partly finished unbind cannot run twice.
    this.target = null;

    // From here on the fields are null, so fragment code that reads them, such as showVoucher or
    // the onResume focus listeners, must not run after unbind.
    target.ivClose = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvNum = null;
    target.tvValidDate = null;
    target.tvStartDate = null;
    target.tvPrice = null;
    target.tvCode = null;
    target.tvFindOut = null;
    target.tvDayLeft = null;
    target.ivQRImage = null;
    target.ivGiftCard = null;
    target.vpCover = null;
    target.rlQRCouponCode = null;
    target.llWhiteLine = null;
    target.llShopNow = null;
    target.llMainCard = null;
    target.tv_reference = null;
    target.tv_tandc = null;
  }
}
