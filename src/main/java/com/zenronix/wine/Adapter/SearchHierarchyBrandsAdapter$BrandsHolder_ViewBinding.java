/*
 * Binds the three views of a BrandsHolder from its item view and clears them again. The
 * constructor looks up each required id in source, casts it to the declared widget type and stores
 * it straight into the holder's public fields. unbind nulls those fields and the stored target.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchHierarchyBrandsAdapter$BrandsHolder_ViewBinding implements Unbinder {
  public SearchHierarchyBrandsAdapter.BrandsHolder target;

  public SearchHierarchyBrandsAdapter$BrandsHolder_ViewBinding(SearchHierarchyBrandsAdapter.BrandsHolder target,
      View source) {
    this.target = target;

    target.rl_root = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_type_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.iv_type_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_type_image, "field 'iv_type_image'"), R.id.iv_type_image, "field 'iv_type_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHierarchyBrandsAdapter.BrandsHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_type_name = null;
    target.iv_type_image = null;
  }
}
