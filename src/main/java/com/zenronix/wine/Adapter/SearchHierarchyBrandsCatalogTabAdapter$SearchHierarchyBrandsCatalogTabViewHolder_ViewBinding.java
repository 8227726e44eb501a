/*
 * Looks up the single btn_tab Button in a tab row's view and assigns it to the holder. Calling
 * unbind nulls that field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchHierarchyBrandsCatalogTabAdapter$SearchHierarchyBrandsCatalogTabViewHolder_ViewBinding implements Unbinder {
  public SearchHierarchyBrandsCatalogTabAdapter.SearchHierarchyBrandsCatalogTabViewHolder target;

  public SearchHierarchyBrandsCatalogTabAdapter$SearchHierarchyBrandsCatalogTabViewHolder_ViewBinding(
      SearchHierarchyBrandsCatalogTabAdapter.SearchHierarchyBrandsCatalogTabViewHolder target,
      View source) {
    this.target = target;

    target.btn_tab = Utils.castView(Utils.findRequiredView(source, R.id.btn_tab, "field 'btn_tab'"), R.id.btn_tab, "field 'btn_tab'", Button.class);
  }

  @Override
  public void unbind() {
    SearchHierarchyBrandsCatalogTabAdapter.SearchHierarchyBrandsCatalogTabViewHolder target = this.target;
    // A cleared target marks a finished unbind, so repeat calls are refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_tab = null;
  }
}
