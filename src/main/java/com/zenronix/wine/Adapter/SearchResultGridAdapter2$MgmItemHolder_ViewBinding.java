/*
 * Connects each view field of a product grid cell holder to its view in the inflated item layout,
 * and later releases those references. The constructor fills every field from the given root view
 * by resource id, and stops with an exception when a view is missing or has the wrong class.
 * unbind reverses this once by setting every field back to null. The holder passes itself and its
 * item view to ButterKnife.bind, which creates this binding, so the fields set here must match the
 * @BindView fields of the holder and the ids in the item layout.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchResultGridAdapter2$MgmItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  public SearchResultGridAdapter2.MgmItemHolder holder;

  /**
   * Each line looks up a required view by id under source and casts it to the field's declared
   * class. The quoted field name is used only in the exception message, so a missing id or a view
   * of another class stops construction with an error naming that field. It runs on the UI thread
   * because it reads views.
   */
  @UiThread
  public SearchResultGridAdapter2$MgmItemHolder_ViewBinding(SearchResultGridAdapter2.MgmItemHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTAG = Utils.castView(Utils.findRequiredView(source, R.id.tvTAG, "field 'tvTAG'"), R.id.tvTAG, "field 'tvTAG'", TextView.class);
    holder.ivProductLike = Utils.castView(Utils.findRequiredView(source, R.id.ivProductLike, "field 'ivProductLike'"), R.id.ivProductLike, "field 'ivProductLike'", ImageView.class);
    holder.imProductImage = Utils.castView(Utils.findRequiredView(source, R.id.imProductImage, "field 'imProductImage'"), R.id.imProductImage, "field 'imProductImage'", ImageView.class);
    holder.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'"), R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
    holder.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    holder.tvRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvRegularPrice, "field 'tvRegularPrice'"), R.id.tvRegularPrice, "field 'tvRegularPrice'", TextView.class);
    holder.tvOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOfferPrice, "field 'tvOfferPrice'"), R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    holder.llRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.llRegularPrice, "field 'llRegularPrice'"), R.id.llRegularPrice, "field 'llRegularPrice'", LinearLayout.class);
    holder.llOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.llOfferPrice, "field 'llOfferPrice'"), R.id.llOfferPrice, "field 'llOfferPrice'", LinearLayout.class);
    holder.llTag = Utils.castView(Utils.findRequiredView(source, R.id.llTag, "field 'llTag'"), R.id.llTag, "field 'llTag'", LinearLayout.class);
    holder.tvTagTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle1, "field 'tvTagTitle1'"), R.id.tvTagTitle1, "field 'tvTagTitle1'", TextView.class);
    holder.tvTagDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc1, "field 'tvTagDesc1'"), R.id.tvTagDesc1, "field 'tvTagDesc1'", TextView.class);
    holder.tvTagTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle2, "field 'tvTagTitle2'"), R.id.tvTagTitle2, "field 'tvTagTitle2'", TextView.class);
    holder.tvTagDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc2, "field 'tvTagDesc2'"), R.id.tvTagDesc2, "field 'tvTagDesc2'", TextView.class);
    // llRoot is the view whose width the adapter measures to size the product image, so it must
    // exist in every cell layout.
    holder.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    holder.tvCap = Utils.castView(Utils.findRequiredView(source, R.id.tvCap, "field 'tvCap'"), R.id.tvCap, "field 'tvCap'", TextView.class);
    holder.tv_OfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_OfferPrice, "field 'tv_OfferPrice'"), R.id.tv_OfferPrice, "field 'tv_OfferPrice'", TextView.class);
    holder.imProductTag = Utils.castView(Utils.findRequiredView(source, R.id.imProductTag, "field 'imProductTag'"), R.id.imProductTag, "field 'imProductTag'", RelativeLayout.class);
    holder.productTagText = Utils.castView(Utils.findRequiredView(source, R.id.productTagText, "field 'productTagText'"), R.id.productTagText, "field 'productTagText'", TextView.class);
    holder.tv_RegularPricetitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'"), R.id.tv_RegularPricetitle, "field 'tv_RegularPricetitle'", TextView.class);
  }

  /**
   * Drops the view references so the holder no longer keeps the item views reachable. Subclasses
   * that override this must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultGridAdapter2.MgmItemHolder holder = this.holder;
    // A second call finds holder already null and throws instead of silently doing nothing, so
    // each binding can be unbound only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first marks this binding as spent; the local copy is still used below
    // to null each field.
    this.holder = null;

    holder.tvTAG = null;
    holder.ivProductLike = null;
    holder.imProductImage = null;
    holder.tvProductTitle = null;
    holder.tvDesc = null;
    holder.tvRegularPrice = null;
    holder.tvOfferPrice = null;
    holder.llRegularPrice = null;
    holder.llOfferPrice = null;
    holder.llTag = null;
    holder.tvTagTitle1 = null;
    holder.tvTagDesc1 = null;
    holder.tvTagTitle2 = null;
    holder.tvTagDesc2 = null;
    holder.llRoot = null;
    holder.tvCap = null;
    holder.tv_OfferPrice = null;
    holder.imProductTag = null;
    holder.productTagText = null;
    holder.tv_RegularPricetitle = null;
  }
}
