/*
 * Binds the order history layout's list, pull-to-refresh container and empty-state view into an
 * OrderHistoryFragment by resource id, throwing if any view is missing or has the wrong type.
 * unbind nulls those three fields and throws IllegalStateException if it is called a second time.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  public OrderHistoryFragment target;

  /**
   * Views are looked up under source, the inflated root, so all three ids must exist in that
   * layout.
   */
  public OrderHistoryFragment_ViewBinding(OrderHistoryFragment target, View source) {
    this.target = target;

    target.rvOrderHistoryList = Utils.castView(Utils.findRequiredView(source, R.id.rvOrderHistoryList, "field 'rvOrderHistoryList'"), R.id.rvOrderHistoryList, "field 'rvOrderHistoryList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llOrderEmpty = Utils.castView(Utils.findRequiredView(source, R.id.llOrderEmpty, "field 'llOrderEmpty'"), R.id.llOrderEmpty, "field 'llOrderEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields is what makes a repeat call hit the
    // exception.
    OrderHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderHistoryList = null;
    target.swipeRefreshLayout = null;
    target.llOrderEmpty = null;
  }
}
