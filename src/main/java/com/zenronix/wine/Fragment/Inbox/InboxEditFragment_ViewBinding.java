/*
 * Binds InboxEditFragment's top bar and list fields to views in its layout. It routes taps on the
 * select-all and remove views to the fragment's selectAll and remove methods through debouncing
 * click listeners. The two clickable views are kept in fields so unbind can detach their listeners
 * and drop them along with the fragment's fields.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class InboxEditFragment_ViewBinding implements Unbinder {
  public InboxEditFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  public View selectAllView;

  public View removeView;

  public InboxEditFragment_ViewBinding(final InboxEditFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvInboxEditList = Utils.castView(Utils.findRequiredView(source, R.id.rvInboxEditList, "field 'rvInboxEditList'"), R.id.rvInboxEditList, "field 'rvInboxEditList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInboxEditSelectAll, "method 'selectAll'");
    selectAllView = view;
    // DebouncingOnClickListener ignores taps that come before the previous click has been posted
    // back, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInboxEditRemove, "method 'remove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
  }

  @Override
  public void unbind() {
    InboxEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvInboxEditList = null;

    // Detaching the listeners stops later taps from reaching a fragment whose fields are now null.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
