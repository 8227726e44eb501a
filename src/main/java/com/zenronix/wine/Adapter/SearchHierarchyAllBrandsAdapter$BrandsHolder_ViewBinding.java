/*
 * Assigns the brand row's root layout, index-letter container, brand name text and index-letter
 * text to BrandsHolder by view id, and nulls all four on unbind. Each lookup requires the id to
 * exist in the row layout and to be of the declared widget type. Unbind may run only once;
 * afterwards the target is null.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchHierarchyAllBrandsAdapter$BrandsHolder_ViewBinding implements Unbinder {
  public SearchHierarchyAllBrandsAdapter.BrandsHolder target;

  public SearchHierarchyAllBrandsAdapter$BrandsHolder_ViewBinding(
      SearchHierarchyAllBrandsAdapter.BrandsHolder target, View source) {
    this.target = target;

    // The error message from a missing or wrongly typed view names the quoted holder field, here
    // ll_root.
    target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_indicator = Utils.castView(Utils.findRequiredView(source, R.id.ll_indicator, "field 'll_indicator'"), R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.tv_type_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_indicator = Utils.castView(Utils.findRequiredView(source, R.id.tv_indicator, "field 'tv_indicator'"), R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHierarchyAllBrandsAdapter.BrandsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.ll_root = null;
    target.ll_indicator = null;
    target.tv_type_name = null;
    target.tv_indicator = null;
  }
}
