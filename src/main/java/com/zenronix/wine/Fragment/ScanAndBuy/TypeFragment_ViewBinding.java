/*
 * Binds the type fragment's RecyclerView from the inflated layout and fails if rvTypeList is
 * missing or is not a RecyclerView. unbind clears that field once, and a second unbind throws
 * IllegalStateException.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class TypeFragment_ViewBinding implements Unbinder {
  public TypeFragment target;

  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    this.target = target;

    target.rvTypeList = Utils.castView(Utils.findRequiredView(source, R.id.rvTypeList, "field 'rvTypeList'"), R.id.rvTypeList, "field 'rvTypeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTypeList = null;
  }
}
