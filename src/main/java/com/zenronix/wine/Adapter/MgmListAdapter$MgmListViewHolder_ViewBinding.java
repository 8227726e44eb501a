/*
 * Connects an MgmListAdapter row holder to the title view, the root layout and the checkbox of its
 * inflated row. The constructor finds each view by id and checks its class, throwing if one is
 * missing or of another type. unbind nulls the holder reference and all three fields, and throws
 * if called a second time.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class MgmListAdapter$MgmListViewHolder_ViewBinding implements Unbinder {
  public MgmListAdapter.MgmListViewHolder target;

  public MgmListAdapter$MgmListViewHolder_ViewBinding(MgmListAdapter.MgmListViewHolder target, View source) {
    this.target = target;

    target.gtvMyCellarItem = Utils.castView(Utils.findRequiredView(source, R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'"), R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'", GeneralTitleView.class);
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.cbSelect = Utils.castView(Utils.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'"), R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MgmListAdapter.MgmListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gtvMyCellarItem = null;
    target.rlRoot = null;
    target.cbSelect = null;
  }
}
