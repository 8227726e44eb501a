/*
 * Fills the nine view fields of an EvoucherViewHolder from an inflated item view and later clears
 * them. The constructor looks up each id in the source view through ButterKnife's Utils, checks
 * that the view is present and of the declared widget type, and stores it on the holder. unbind
 * drops the holder reference before nulling every field, so it can succeed only once per binding.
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

public class EvoucherRecyclerViewAdapter$EvoucherViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  public EvoucherRecyclerViewAdapter.EvoucherViewHolder target;

  public EvoucherRecyclerViewAdapter$EvoucherViewHolder_ViewBinding(EvoucherRecyclerViewAdapter.EvoucherViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is missing from the
    // layout or its view has a different type.
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvValidDate = Utils.castView(Utils.findRequiredView(source, R.id.tvValidDate, "field 'tvValidDate'"), R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    target.tvStartDate = Utils.castView(Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate'"), R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    // llCouponExpiry is cast to TextView, like llNew, and llMain to CardView; each cast must match
    // both the holder field and the widget in the layout.
    target.llCouponExpiry = Utils.castView(Utils.findRequiredView(source, R.id.llCouponExpiry, "field 'llCouponExpiry'"), R.id.llCouponExpiry, "field 'llCouponExpiry'", TextView.class);
    target.llCouponUsed = Utils.castView(Utils.findRequiredView(source, R.id.llCouponUsed, "field 'llCouponUsed'"), R.id.llCouponUsed, "field 'llCouponUsed'", LinearLayout.class);
    target.llNew = Utils.castView(Utils.findRequiredView(source, R.id.llNew, "field 'llNew'"), R.id.llNew, "field 'llNew'", TextView.class);
    target.llMain = Utils.castView(Utils.findRequiredView(source, R.id.llMain, "field 'llMain'"), R.id.llMain, "field 'llMain'", CardView.class);
  }

  @Override
  public void unbind() {
    EvoucherRecyclerViewAdapter.EvoucherViewHolder target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvValidDate = null;
    target.tvStartDate = null;
    target.llCouponExpiry = null;
    target.llCouponUsed = null;
    target.llNew = null;
    target.llMain = null;
  }
}
