/*
 * Binds a TypeHolder's three fields to views found by id in the source view and cast to the
 * expected widget types. findRequiredView and castView fail with the quoted field name if a view
 * is missing or has the wrong type. unbind nulls the fields again and works once per binding.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchHierarchyTypeAdapter$TypeHolder_ViewBinding implements Unbinder {
  public SearchHierarchyTypeAdapter.TypeHolder target;

  public SearchHierarchyTypeAdapter$TypeHolder_ViewBinding(SearchHierarchyTypeAdapter.TypeHolder target, View source) {
    this.target = target;

    target.rl_root = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_type_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.iv_type_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_type_image, "field 'iv_type_image'"), R.id.iv_type_image, "field 'iv_type_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchHierarchyTypeAdapter.TypeHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_type_name = null;
    target.iv_type_image = null;
  }
}
