/*
 * Copies the coupon row's views onto the holder's public fields by resource id, and clears them
 * again on unbind. The constructor finds each required view inside the given source view, casts it
 * to the class declared on the holder, and stores it in the target. unbind drops its own target
 * reference before nulling the twelve fields. A second unbind call therefore fails instead of
 * doing nothing.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CouponRecyclerViewAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; null means the bindings were already cleared.
   */
  public CouponRecyclerViewAdapter.CouponViewHolder target;

  public CouponRecyclerViewAdapter$CouponViewHolder_ViewBinding(
      CouponRecyclerViewAdapter.CouponViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not under source, and castView fails when the view is
    // not the given class. The quoted field name is used in those failure messages. llCouponExpiry
    // and llNew are cast to TextView here, matching their declared types in the holder.
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'", CardView.class);
    target.ivCouponImage = Utils.castView(Utils.findRequiredView(source, R.id.ivCouponImage, "field 'ivCouponImage'"), R.id.ivCouponImage, "field 'ivCouponImage'", ImageView.class);
    target.llCouponExpiry = Utils.castView(Utils.findRequiredView(source, R.id.llCouponExpiry, "field 'llCouponExpiry'"), R.id.llCouponExpiry, "field 'llCouponExpiry'", TextView.class);
    target.llCouponUsed = Utils.castView(Utils.findRequiredView(source, R.id.llCouponUsed, "field 'llCouponUsed'"), R.id.llCouponUsed, "field 'llCouponUsed'", LinearLayout.class);
    target.llNew = Utils.castView(Utils.findRequiredView(source, R.id.llNew, "field 'llNew'"), R.id.llNew, "field 'llNew'", TextView.class);
    target.tvCouponTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvCouponTitle, "field 'tvCouponTitle'"), R.id.tvCouponTitle, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvCouponDescription, "field 'tvCouponDescription'"), R.id.tvCouponDescription, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponExp = Utils.castView(Utils.findRequiredView(source, R.id.tvCouponExp, "field 'tvCouponExp'"), R.id.tvCouponExp, "field 'tvCouponExp'", TextView.class);
    target.ivCouponLike = Utils.castView(Utils.findRequiredView(source, R.id.ivCouponLike, "field 'ivCouponLike'"), R.id.ivCouponLike, "field 'ivCouponLike'", ImageView.class);
    target.tvCouponLike = Utils.castView(Utils.findRequiredView(source, R.id.tvCouponLike, "field 'tvCouponLike'"), R.id.tvCouponLike, "field 'tvCouponLike'", TextView.class);
    target.txtQuotaLeftIcon = Utils.castView(Utils.findRequiredView(source, R.id.txtQuotaLeftIcon, "field 'txtQuotaLeftIcon'"), R.id.txtQuotaLeftIcon, "field 'txtQuotaLeftIcon'", TextView.class);
    target.txtQuotaLeftText = Utils.castView(Utils.findRequiredView(source, R.id.txtQuotaLeftText, "field 'txtQuotaLeftText'"), R.id.txtQuotaLeftText, "field 'txtQuotaLeftText'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponRecyclerViewAdapter.CouponViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields on a holder that may
    // already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call, even if nulling the fields below
    // were interrupted.
    this.target = null;

    target.rlRoot = null;
    target.ivCouponImage = null;
    target.llCouponExpiry = null;
    target.llCouponUsed = null;
    target.llNew = null;
    target.tvCouponTitle = null;
    target.tvCouponDescription = null;
    target.tvCouponExp = null;
    target.ivCouponLike = null;
    target.tvCouponLike = null;
    target.txtQuotaLeftIcon = null;
    target.txtQuotaLeftText = null;
  }
}
