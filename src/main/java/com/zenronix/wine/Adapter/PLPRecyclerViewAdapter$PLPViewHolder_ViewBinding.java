/*
 * Connects a PLPViewHolder to the views of one inflated row through ButterKnife: the constructor
 * looks up each id inside the source view and stores the view in the matching holder field, and
 * unbind clears those fields again. findRequiredView throws when an id is absent from the row, and
 * castView throws when the found view is not of the expected class. The row layout must therefore
 * contain every id listed here with the stated widget type. Each instance serves one holder, and
 * unbind may run only once.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PLPRecyclerViewAdapter$PLPViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public PLPRecyclerViewAdapter.PLPViewHolder target;

  public PLPRecyclerViewAdapter$PLPViewHolder_ViewBinding(PLPRecyclerViewAdapter.PLPViewHolder target,
      View source) {
    this.target = target;

    // The description string passed with each lookup names the field and ends up in the exception
    // message when the view is missing or has the wrong type.
    target.tvTAG = Utils.castView(Utils.findRequiredView(source, R.id.tvTAG, "field 'tvTAG'"), R.id.tvTAG, "field 'tvTAG'", TextView.class);
    target.ivProductLike = Utils.castView(Utils.findRequiredView(source, R.id.ivProductLike, "field 'ivProductLike'"), R.id.ivProductLike, "field 'ivProductLike'", ImageView.class);
    target.imProductImage = Utils.castView(Utils.findRequiredView(source, R.id.imProductImage, "field 'imProductImage'"), R.id.imProductImage, "field 'imProductImage'", ImageView.class);
    target.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'"), R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvRegularPrice, "field 'tvRegularPrice'"), R.id.tvRegularPrice, "field 'tvRegularPrice'", TextView.class);
    target.tvOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOfferPrice, "field 'tvOfferPrice'"), R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.llRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.llRegularPrice, "field 'llRegularPrice'"), R.id.llRegularPrice, "field 'llRegularPrice'", LinearLayout.class);
    target.llOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.llOfferPrice, "field 'llOfferPrice'"), R.id.llOfferPrice, "field 'llOfferPrice'", LinearLayout.class);
    target.llTag = Utils.castView(Utils.findRequiredView(source, R.id.llTag, "field 'llTag'"), R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvTagTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle1, "field 'tvTagTitle1'"), R.id.tvTagTitle1, "field 'tvTagTitle1'", TextView.class);
    target.tvTagDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc1, "field 'tvTagDesc1'"), R.id.tvTagDesc1, "field 'tvTagDesc1'", TextView.class);
    target.tvTagTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle2, "field 'tvTagTitle2'"), R.id.tvTagTitle2, "field 'tvTagTitle2'", TextView.class);
    target.tvTagDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc2, "field 'tvTagDesc2'"), R.id.tvTagDesc2, "field 'tvTagDesc2'", TextView.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvCap = Utils.castView(Utils.findRequiredView(source, R.id.tvCap, "field 'tvCap'"), R.id.tvCap, "field 'tvCap'", TextView.class);
    target.tv_OfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_OfferPrice, "field 'tv_OfferPrice'"), R.id.tv_OfferPrice, "field 'tv_OfferPrice'", TextView.class);
    target.tv_RegularPricetitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'"), R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'", TextView.class);
    // These three fields are plain View, so no cast is made; v_dime1 and v_dime2 are bound from
    // the ids fl_dime1 and fl_dime2, whose names differ from the field names.
    target.v_dime1 = Utils.findRequiredView(source, R.id.fl_dime1, "field 'v_dime1'");
    target.v_dime2 = Utils.findRequiredView(source, R.id.fl_dime2, "field 'v_dime2'");
    target.llPrice = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice'");
  }

  @Override
  public void unbind() {
    PLPRecyclerViewAdapter.PLPViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the holder afterwards.
    this.target = null;

    // Every view reference on the holder is dropped, so the holder no longer points at the row's
    // view tree.
    target.tvTAG = null;
    target.ivProductLike = null;
    target.imProductImage = null;
    target.tvProductTitle = null;
    target.tvDesc = null;
    target.tvRegularPrice = null;
    target.tvOfferPrice = null;
    target.llRegularPrice = null;
    target.llOfferPrice = null;
    target.llTag = null;
    target.tvTagTitle1 = null;
    target.tvTagDesc1 = null;
    target.tvTagTitle2 = null;
    target.tvTagDesc2 = null;
    target.llRoot = null;
    target.tvCap = null;
    target.tv_OfferPrice = null;
    target.tv_RegularPricetitle = null;
    target.v_dime1 = null;
    target.v_dime2 = null;
    target.llPrice = null;
  }
}
