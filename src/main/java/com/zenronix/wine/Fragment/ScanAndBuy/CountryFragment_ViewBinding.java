/*
 * Connects rvTypeList in the country layout to CountryFragment, failing if the id is missing or is
 * not a RecyclerView. unbind clears the field and throws if called a second time.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CountryFragment_ViewBinding implements Unbinder {
  public CountryFragment target;

  public CountryFragment_ViewBinding(CountryFragment target, View source) {
    this.target = target;

    target.rvTypeList = Utils.castView(Utils.findRequiredView(source, R.id.rvTypeList, "field 'rvTypeList'"), R.id.rvTypeList, "field 'rvTypeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypeList = null;
  }
}
