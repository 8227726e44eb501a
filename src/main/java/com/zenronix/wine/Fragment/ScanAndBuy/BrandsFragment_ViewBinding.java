/*
 * Connects the two recycler views in the brands layout to BrandsFragment's fields, failing on a
 * missing id or wrong view class. unbind nulls them and may run only once per binding.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class BrandsFragment_ViewBinding implements Unbinder {
  public BrandsFragment target;

  public BrandsFragment_ViewBinding(BrandsFragment target, View source) {
    this.target = target;

    target.rvAllBrandList = Utils.castView(Utils.findRequiredView(source, R.id.rvAllBrandList, "field 'rvAllBrandList'"), R.id.rvAllBrandList, "field 'rvAllBrandList'", IndexFastScrollRecyclerView.class);
    target.rvBrandTab = Utils.castView(Utils.findRequiredView(source, R.id.rvBrandTab, "field 'rvBrandTab'"), R.id.rvBrandTab, "field 'rvBrandTab'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a repeated unbind throws instead of running again.
    BrandsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllBrandList = null;
    target.rvBrandTab = null;
  }
}
