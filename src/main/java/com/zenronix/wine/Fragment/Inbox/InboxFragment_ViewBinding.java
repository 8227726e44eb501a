/*
 * Binds InboxFragment's top bar, list, empty-state layout, swipe-refresh layout and test layout to
 * views found by id under the given source, and nulls them again in unbind. Each lookup throws if
 * the id is missing or the view has another class. unbind may run only once: a second call finds
 * target already null and throws.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class InboxFragment_ViewBinding implements Unbinder {
  public InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvInboxList = Utils.castView(Utils.findRequiredView(source, R.id.rvInboxList, "field 'rvInboxList'"), R.id.rvInboxList, "field 'rvInboxList'", RecyclerView.class);
    target.test = Utils.castView(Utils.findRequiredView(source, R.id.test, "field 'test'"), R.id.test, "field 'test'", LinearLayout.class);
    target.rlEmpty = Utils.castView(Utils.findRequiredView(source, R.id.rlEmpty, "field 'rlEmpty'"), R.id.rlEmpty, "field 'rlEmpty'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so the fragment no longer keeps the old view tree
    // reachable.
    target.topBar = null;
    target.rvInboxList = null;
    target.test = null;
    target.rlEmpty = null;
    target.swipeRefreshLayout = null;
  }
}
