/*
 * Connects a search-result row holder to its views. The constructor looks up each of the sixteen
 * required views by resource id in the source view, casts it to the field's widget type and stores
 * it on the holder. unbind() later clears those fields again. The binding keeps the holder in
 * target between the two calls, and unbind() may run only once per binding.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchResultListAdapter$MgmItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled. unbind() sets it to null, so a second call can be
   * detected.
   */
  public SearchResultListAdapter.MgmItemHolder target;

  /**
   * Every lookup here is required. findRequiredView throws when the id is absent from source, and
   * castView throws when the found view is not the stated class; the quoted field text names the
   * field in the error. A layout missing any of these ids therefore fails when the holder is
   * created, not later when a row is bound.
   */
  public SearchResultListAdapter$MgmItemHolder_ViewBinding(SearchResultListAdapter.MgmItemHolder target,
      View source) {
    this.target = target;

    target.ivProductLike = Utils.castView(Utils.findRequiredView(source, R.id.ivProductLike, "field 'ivProductLike'"), R.id.ivProductLike, "field 'ivProductLike'", ImageView.class);
    target.imProductImage = Utils.castView(Utils.findRequiredView(source, R.id.imProductImage, "field 'imProductImage'"), R.id.imProductImage, "field 'imProductImage'", ImageView.class);
    target.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'"), R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
    target.tvRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvRegularPrice, "field 'tvRegularPrice'"), R.id.tvRegularPrice, "field 'tvRegularPrice'", TextView.class);
    target.tvOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOfferPrice, "field 'tvOfferPrice'"), R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.llTag = Utils.castView(Utils.findRequiredView(source, R.id.llTag, "field 'llTag'"), R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvTagTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle1, "field 'tvTagTitle1'"), R.id.tvTagTitle1, "field 'tvTagTitle1'", TextView.class);
    target.tvTagDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc1, "field 'tvTagDesc1'"), R.id.tvTagDesc1, "field 'tvTagDesc1'", TextView.class);
    target.tvTagTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle2, "field 'tvTagTitle2'"), R.id.tvTagTitle2, "field 'tvTagTitle2'", TextView.class);
    target.tvTagDesc2 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc2, "field 'tvTagDesc2'"), R.id.tvTagDesc2, "field 'tvTagDesc2'", TextView.class);
    target.tvTagTitle3 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle3, "field 'tvTagTitle3'"), R.id.tvTagTitle3, "field 'tvTagTitle3'", TextView.class);
    target.tvTagDesc3 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc3, "field 'tvTagDesc3'"), R.id.tvTagDesc3, "field 'tvTagDesc3'", TextView.class);
    target.tvTagTitle4 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagTitle4, "field 'tvTagTitle4'"), R.id.tvTagTitle4, "field 'tvTagTitle4'", TextView.class);
    target.tvTagDesc4 = Utils.castView(Utils.findRequiredView(source, R.id.tvTagDesc4, "field 'tvTagDesc4'"), R.id.tvTagDesc4, "field 'tvTagDesc4'", TextView.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.ll_rating = Utils.castView(Utils.findRequiredView(source, R.id.ll_rating, "field 'll_rating'"), R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before touching any field, so a repeated unbind() finds null and
    // throws instead of clearing the fields a second time.
    SearchResultListAdapter.MgmItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer points into this row's view tree.
    // This list has to cover the same fields the constructor set.
    target.ivProductLike = null;
    target.imProductImage = null;
    target.tvProductTitle = null;
    target.tvRegularPrice = null;
    target.tvOfferPrice = null;
    target.llTag = null;
    target.tvTagTitle1 = null;
    target.tvTagDesc1 = null;
    target.tvTagTitle2 = null;
    target.tvTagDesc2 = null;
    target.tvTagTitle3 = null;
    target.tvTagDesc3 = null;
    target.tvTagTitle4 = null;
    target.tvTagDesc4 = null;
    target.llRoot = null;
    target.ll_rating = null;
  }
}
