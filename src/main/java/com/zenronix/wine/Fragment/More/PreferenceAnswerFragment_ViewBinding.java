/*
 * Binds PreferenceAnswerFragment's top bar, list and Done button from the inflated layout and
 * routes taps on Done to its Done method; unbind undoes both.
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

public class PreferenceAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  public PreferenceAnswerFragment target;

  public View viewGbtnDone;

  public PreferenceAnswerFragment_ViewBinding(final PreferenceAnswerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the layout, so a
    // missing view fails at bind time instead of leaving a null field.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gbtnDone, "field 'gbtnDone' and method 'Done'");
    target.gbtnDone = Utils.castView(view, R.id.gbtnDone, "field 'gbtnDone'", GeneralButton.class);
    viewGbtnDone = view;
    // ButterKnife's debouncing listener ignores further taps until a re-enable posted to the main
    // thread has run, so taps in the same frame reach Done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Done();
      }
    });
  }

  @Override
  public void unbind() {
    PreferenceAnswerFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvMain = null;
    target.gbtnDone = null;

    // Detaching the listener stops a later tap from calling Done on a fragment whose views are now
    // null.
    viewGbtnDone.setOnClickListener(null);
    viewGbtnDone = null;
  }
}
