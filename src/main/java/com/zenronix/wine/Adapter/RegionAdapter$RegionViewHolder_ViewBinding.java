/*
 * Finds a region row's header text, item text and root layout by id and assigns them to the
 * holder; unbind nulls all three. Each id must exist in the row and be of the declared widget
 * type, or construction fails with the field named in the error.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  public RegionAdapter.RegionViewHolder target;

  public RegionAdapter$RegionViewHolder_ViewBinding(RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    target.tvRegion = Utils.castView(Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion'"), R.id.tvRegion, "field 'tvRegion'", TextView.class);
    target.tvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'"), R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.tvRegion = null;
    target.tvAddress = null;
    target.llRoot = null;
  }
}
