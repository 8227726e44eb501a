/*
 * Binds the point history layout's pull-to-refresh container, list and empty-state view into a
 * PointHistoryFragment by resource id, throwing if any view is missing or has the wrong type.
 * unbind drops the fragment reference and nulls those three fields; calling it again throws
 * IllegalStateException.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PointHistoryFragment_ViewBinding implements Unbinder {
  public PointHistoryFragment target;

  /**
   * Views are looked up under source, the inflated root passed to ButterKnife.bind, so all three
   * ids must exist in that layout.
   */
  public PointHistoryFragment_ViewBinding(PointHistoryFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvPointList = Utils.castView(Utils.findRequiredView(source, R.id.rvPointList, "field 'rvPointList'"), R.id.rvPointList, "field 'rvPointList'", RecyclerView.class);
    target.llPointEmpty = Utils.castView(Utils.findRequiredView(source, R.id.llPointEmpty, "field 'llPointEmpty'"), R.id.llPointEmpty, "field 'llPointEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and clearing the field first makes any later unbind fail at the
    // null check.
    PointHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvPointList = null;
    target.llPointEmpty = null;
  }
}
