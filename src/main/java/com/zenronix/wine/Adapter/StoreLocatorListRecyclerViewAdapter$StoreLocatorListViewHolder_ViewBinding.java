/*
 * Connects the store-list row holder's ten view fields to the views of an inflated row and later
 * releases them. The constructor finds each view by id in the source view and casts it to the
 * field's type. unbind nulls every field and drops its own reference to the holder, so each
 * binding can be released once.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreLocatorListRecyclerViewAdapter$StoreLocatorListViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the same holder that was bound. unbind sets it to null, which marks
   * the binding as released.
   */
  public StoreLocatorListRecyclerViewAdapter.StoreLocatorListViewHolder target;

  public StoreLocatorListRecyclerViewAdapter$StoreLocatorListViewHolder_ViewBinding(
      StoreLocatorListRecyclerViewAdapter.StoreLocatorListViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws when the id is absent from source, and castView
    // throws when the view is not the expected type. A row layout missing any of these ids
    // therefore fails here, at bind time, rather than at first use.
    target.tvStoreName = Utils.castView(Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'"), R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'"), R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llType = Utils.castView(Utils.findRequiredView(source, R.id.llType, "field 'llType'"), R.id.llType, "field 'llType'", LinearLayout.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.llMainIcon = Utils.castView(Utils.findRequiredView(source, R.id.llMainIcon, "field 'llMainIcon'"), R.id.llMainIcon, "field 'llMainIcon'", LinearLayout.class);
    target.ivIcon1 = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon1, "field 'ivIcon1'"), R.id.ivIcon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon2, "field 'ivIcon2'"), R.id.ivIcon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon3, "field 'ivIcon3'"), R.id.ivIcon3, "field 'ivIcon3'", ImageView.class);
    target.ivIcon4 = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon4, "field 'ivIcon4'"), R.id.ivIcon4, "field 'ivIcon4'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreLocatorListRecyclerViewAdapter.StoreLocatorListViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.llType = null;
    target.llRoot = null;
    target.llMainIcon = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
  }
}
