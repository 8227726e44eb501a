/*
 * Fills a CountryHolder's four view fields (root layout, name text, image and the sub-option list
 * container) from the row view, casting each to its widget type. Missing ids fail at bind time
 * rather than on later use. unbind clears all four fields and the target reference and rejects a
 * repeated call.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class SearchHierarchyCountryAdapter$CountryHolder_ViewBinding implements Unbinder {
  public SearchHierarchyCountryAdapter.CountryHolder target;

  public SearchHierarchyCountryAdapter$CountryHolder_ViewBinding(SearchHierarchyCountryAdapter.CountryHolder target,
      View source) {
    this.target = target;

    target.rl_root = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_type_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.iv_type_image = Utils.castView(Utils.findRequiredView(source, R.id.iv_type_image, "field 'iv_type_image'"), R.id.iv_type_image, "field 'iv_type_image'", ImageView.class);
    target.ll_subList = Utils.castView(Utils.findRequiredView(source, R.id.ll_subList, "field 'll_subList'"), R.id.ll_subList, "field 'll_subList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchHierarchyCountryAdapter.CountryHolder target = this.target;
    // After the first unbind the target is null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_type_name = null;
    target.iv_type_image = null;
    target.ll_subList = null;
  }
}
