/*
 * Binds PreferenceFragment's list, Done button and top bar from the inflated layout, routes Done
 * taps to gbDone, and undoes both in unbind.
 */
package com.zenronix.wine.Fragment.More;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class PreferenceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released; a second unbind then throws
   * IllegalStateException.
   */
  public PreferenceFragment target;

  public View viewGbDone;

  public PreferenceFragment_ViewBinding(final PreferenceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout, so
    // binding fails early rather than leaving a null view.
    target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gbDone, "field 'gbDone' and method 'gbDone'");
    target.gbDone = Utils.castView(view, R.id.gbDone, "field 'gbDone'", GeneralButton.class);
    viewGbDone = view;
    // ButterKnife's debouncing listener ignores further taps until a re-enable posted to the main
    // thread has run, so taps in the same frame call gbDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gbDone();
      }
    });
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    PreferenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.gbDone = null;
    target.topBar = null;

    // Detaching the listener stops later taps from calling gbDone on a fragment whose views are
    // now null.
    viewGbDone.setOnClickListener(null);
    viewGbDone = null;
  }
}
