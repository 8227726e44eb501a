/*
 * Binds each view field of a MgmReferrerCellarHolder to its child in the row layout, and later
 * releases those references. The constructor looks up every id in the source view, checks its type
 * and stores it on the target. unbind then clears the holder link and nulls every field. The
 * holder's constructor triggers this binding through ButterKnife.bind, so the fields are filled
 * before the adapter binds any data.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class MgmReferrerCellarAdapter$MgmReferrerCellarHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public MgmReferrerCellarAdapter.MgmReferrerCellarHolder target;

  public MgmReferrerCellarAdapter$MgmReferrerCellarHolder_ViewBinding(
      MgmReferrerCellarAdapter.MgmReferrerCellarHolder target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is absent from the row
    // layout, and castView throws if the found view is not the expected class. A layout change
    // that drops or retypes one of these views therefore breaks holder creation at once.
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
    // These two are kept as plain View, so no cast is done. The layout ids fl_dime1 and fl_dime2
    // fill the fields named v_dime1 and v_dime2.
    target.v_dime1 = Utils.findRequiredView(source, R.id.fl_dime1, "field 'v_dime1'");
    target.v_dime2 = Utils.findRequiredView(source, R.id.fl_dime2, "field 'v_dime2'");
  }

  @Override
  public void unbind() {
    MgmReferrerCellarAdapter.MgmReferrerCellarHolder target = this.target;
    // A second unbind is rejected: the first call has already set target to null, so the second
    // throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the holder.
    this.target = null;

    // Nulling every field releases the row's views from the holder. The adapter dereferences these
    // fields without checks, so binding data to an unbound holder would throw.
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
  }
}
