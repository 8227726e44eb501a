/*
 * Wires each view field of the adapter's product-card holder to its widget in an inflated layout,
 * and later releases those references. The constructor runs once per holder, reached through
 * ButterKnife.bind in the holder's constructor, and looks up every id inside source, failing at
 * once if an id is absent or its widget has another type. unbind is the only other entry point and
 * may be called once; after it, every bound field of the holder is null, so later use of them
 * throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.LockableNestedScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;

public class ScanAndBuyResultRecyclerViewAdapter$ProductDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; kept so unbind can reach them, and set to null by unbind to
   * mark the bindings as cleared.
   */
  public ScanAndBuyResultRecyclerViewAdapter.ProductDetailViewHolder target;

  /**
   * Performs every lookup eagerly, so a layout missing any of these ids fails when the holder is
   * created rather than on first bind; source is the item view passed to the holder's constructor.
   */
  public ScanAndBuyResultRecyclerViewAdapter$ProductDetailViewHolder_ViewBinding(
      ScanAndBuyResultRecyclerViewAdapter.ProductDetailViewHolder target, View source) {
    // Stored before any lookup so the reference is held even while the field assignments run.
    this.target = target;

    // findRequiredView throws IllegalStateException carrying the quoted field description if the
    // id is absent; castView then throws if the widget is not the listed class, so the XML type
    // and the field type must agree.
    target.scMain = Utils.castView(
        Utils.findRequiredView(source, R.id.scMain, "field 'scMain'"), 
        R.id.scMain, "field 'scMain'", LockableNestedScrollView.class);
    target.ivPdpProductImage = Utils.castView(
        Utils.findRequiredView(source, R.id.ivPdpProductImage, "field 'ivPdpProductImage'"), 
        R.id.ivPdpProductImage, "field 'ivPdpProductImage'", ImageView.class);
    target.tvPdpTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpTitle, "field 'tvPdpTitle'"), 
        R.id.tvPdpTitle, "field 'tvPdpTitle'", TextView.class);
    target.tvPdpSudTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'"), 
        R.id.tvPdpSudTitle, "field 'tvPdpSudTitle'", TextView.class);
    target.tvPdpDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpDescription, "field 'tvPdpDescription'"), 
        R.id.tvPdpDescription, "field 'tvPdpDescription'", TextView.class);
    target.flPdpType = Utils.castView(
        Utils.findRequiredView(source, R.id.flPdpType, "field 'flPdpType'"), 
        R.id.flPdpType, "field 'flPdpType'", FlexboxLayout.class);
    target.tvPdpTitlePrice = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'"), 
        R.id.tvPdpTitlePrice, "field 'tvPdpTitlePrice'", TextView.class);
    target.tvPdpMemberPrice = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'"), 
        R.id.tvPdpMemberPrice, "field 'tvPdpMemberPrice'", TextView.class);
    target.tvPdpRegularPrice = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'"), 
        R.id.tvPdpRegularPrice, "field 'tvPdpRegularPrice'", TextView.class);
    target.tvPdpStockLevelTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'"), 
        R.id.tvPdpStockLevelTitle, "field 'tvPdpStockLevelTitle'", TextView.class);
    target.flPdpPromotion = Utils.castView(
        Utils.findRequiredView(source, R.id.flPdpPromotion, "field 'flPdpPromotion'"), 
        R.id.flPdpPromotion, "field 'flPdpPromotion'", FlexboxLayout.class);
    // The root LinearLayout receives the card click listener set by the adapter, so it must exist
    // in the layout even though it carries no data.
    target.root = Utils.castView(
        Utils.findRequiredView(source, R.id.root, "field 'root'"), 
        R.id.root, "field 'root'", LinearLayout.class);
    target.tvStarNum = Utils.castView(
        Utils.findRequiredView(source, R.id.tvStarNum, "field 'tvStarNum'"), 
        R.id.tvStarNum, "field 'tvStarNum'", TextView.class);
    target.tvReview = Utils.castView(
        Utils.findRequiredView(source, R.id.tvReview, "field 'tvReview'"), 
        R.id.tvReview, "field 'tvReview'", TextView.class);
    target.tvTastingNoted = Utils.castView(
        Utils.findRequiredView(source, R.id.tvTastingNoted, "field 'tvTastingNoted'"), 
        R.id.tvTastingNoted, "field 'tvTastingNoted'", TextView.class);
    // Bound as RatingBar because the adapter passes it to ViewUtils.setRating together with the
    // average mark.
    target.myRating = Utils.castView(
        Utils.findRequiredView(source, R.id.myRating, "field 'myRating'"), 
        R.id.myRating, "field 'myRating'", RatingBar.class);
    target.llrating = Utils.castView(
        Utils.findRequiredView(source, R.id.llrating, "field 'llrating'"), 
        R.id.llrating, "field 'llrating'", LinearLayout.class);
    target.tvAvailableContent = Utils.castView(
        Utils.findRequiredView(source, R.id.tvAvailableContent, "field 'tvAvailableContent'"), 
        R.id.tvAvailableContent, "field 'tvAvailableContent'", TextView.class);
    target.ivShop = Utils.castView(
        Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop'"), 
        R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.llAvailable = Utils.castView(
        Utils.findRequiredView(source, R.id.llAvailable, "field 'llAvailable'"), 
        R.id.llAvailable, "field 'llAvailable'", RelativeLayout.class);
    target.rlTastingNote = Utils.castView(
        Utils.findRequiredView(source, R.id.rlTastingNote, "field 'rlTastingNote'"), 
        R.id.rlTastingNote, "field 'rlTastingNote'", RelativeLayout.class);
    target.ll_ivRelated = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_ivRelated, "field 'll_ivRelated'"), 
        R.id.ll_ivRelated, "field 'll_ivRelated'", LinearLayout.class);
    target.flPdpOffer = Utils.castView(
        Utils.findRequiredView(source, R.id.flPdpOffer, "field 'flPdpOffer'"), 
        R.id.flPdpOffer, "field 'flPdpOffer'", FlexboxLayout.class);
    target.rvPdpPdpType = Utils.castView(
        Utils.findRequiredView(source, R.id.rvPdpPdpType, "field 'rvPdpPdpType'"), 
        R.id.rvPdpPdpType, "field 'rvPdpPdpType'", LinearLayout.class);
    target.ivRegion = Utils.castView(
        Utils.findRequiredView(source, R.id.ivRegion, "field 'ivRegion'"), 
        R.id.ivRegion, "field 'ivRegion'", ImageView.class);
    // Bound as ProgressBar; the adapter shown here never writes to it, but the lookup still makes
    // the id mandatory in the layout.
    target.bodyBar = Utils.castView(
        Utils.findRequiredView(source, R.id.bodyBar, "field 'bodyBar'"), 
        R.id.bodyBar, "field 'bodyBar'", ProgressBar.class);
    target.tvRegionName = Utils.castView(
        Utils.findRequiredView(source, R.id.tvRegionName, "field 'tvRegionName'"), 
        R.id.tvRegionName, "field 'tvRegionName'", TextView.class);
    target.tvGlassSize = Utils.castView(
        Utils.findRequiredView(source, R.id.tvGlassSize, "field 'tvGlassSize'"), 
        R.id.tvGlassSize, "field 'tvGlassSize'", TextView.class);
    target.tvGrapeTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvGrapeTitle, "field 'tvGrapeTitle'"), 
        R.id.tvGrapeTitle, "field 'tvGrapeTitle'", TextView.class);
    target.tvSweetnessTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvSweetnessTitle, "field 'tvSweetnessTitle'"), 
        R.id.tvSweetnessTitle, "field 'tvSweetnessTitle'", TextView.class);
    target.tvFoodTitle = Utils.castView(
        Utils.findRequiredView(source, R.id.tvFoodTitle, "field 'tvFoodTitle'"), 
        R.id.tvFoodTitle, "field 'tvFoodTitle'", TextView.class);
    // CommonTabLayout comes from the flyco tab library, so the layout must declare that exact
    // class or castView rejects it.
    target.tlLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.tlLayout, "field 'tlLayout'"), 
        R.id.tlLayout, "field 'tlLayout'", CommonTabLayout.class);
    target.llSummary = Utils.castView(
        Utils.findRequiredView(source, R.id.llSummary, "field 'llSummary'"), 
        R.id.llSummary, "field 'llSummary'", LinearLayout.class);
    // The adapter measures this container's width in a layout listener to size the product image,
    // so it must be present in every inflated card.
    target.rlMainIcon = Utils.castView(
        Utils.findRequiredView(source, R.id.rlMainIcon, "field 'rlMainIcon'"), 
        R.id.rlMainIcon, "field 'rlMainIcon'", RelativeLayout.class);
  }

  /**
   * Clears the view references so the holder no longer keeps the inflated widgets reachable
   * through its fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null below.
    ScanAndBuyResultRecyclerViewAdapter.ProductDetailViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must call unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the one-shot check above holds even if a later assignment were
    // to fail.
    this.target = null;

    // Fields are nulled in the same order they were bound; the order has no effect, only
    // completeness matters.
    target.scMain = null;
    target.ivPdpProductImage = null;
    target.tvPdpTitle = null;
    target.tvPdpSudTitle = null;
    target.tvPdpDescription = null;
    target.flPdpType = null;
    target.tvPdpTitlePrice = null;
    target.tvPdpMemberPrice = null;
    target.tvPdpRegularPrice = null;
    target.tvPdpStockLevelTitle = null;
    target.flPdpPromotion = null;
    target.root = null;
    target.tvStarNum = null;
    target.tvReview = null;
    target.tvTastingNoted = null;
    target.myRating = null;
    target.llrating = null;
    target.tvAvailableContent = null;
    target.ivShop = null;
    target.llAvailable = null;
    target.rlTastingNote = null;
    target.ll_ivRelated = null;
    target.flPdpOffer = null;
    target.rvPdpPdpType = null;
    target.ivRegion = null;
    target.bodyBar = null;
    target.tvRegionName = null;
    target.tvGlassSize = null;
    target.tvGrapeTitle = null;
    target.tvSweetnessTitle = null;
    target.tvFoodTitle = null;
    target.tlLayout = null;
    target.llSummary = null;
    // After this line no bound field of the holder refers to a view.
    target.rlMainIcon = null;
  }
}
