/*
 * Looks up the text, check box and root layout of one answer row by id, stores them in the
 * matching holder fields, and clears them again on unbind.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PreferenceAnswerRecyclerViewAdapter$PreferenceAnswerViewHolder_ViewBinding implements Unbinder {
  public PreferenceAnswerRecyclerViewAdapter.PreferenceAnswerViewHolder target;

  public PreferenceAnswerRecyclerViewAdapter$PreferenceAnswerViewHolder_ViewBinding(
      PreferenceAnswerRecyclerViewAdapter.PreferenceAnswerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the inflated row
    // or the view has another type, so the row layout and the holder must agree.
    target.tvMyCellarItem = Utils.castView(Utils.findRequiredView(source, R.id.tvMyCellarItem, "field 'tvMyCellarItem'"), R.id.tvMyCellarItem, "field 'tvMyCellarItem'", TextView.class);
    target.cbSelect = Utils.castView(Utils.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'"), R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreferenceAnswerRecyclerViewAdapter.PreferenceAnswerViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCellarItem = null;
    target.cbSelect = null;
    target.llRoot = null;
  }
}
