/*
 * Looks up the root layout, answer text and question text of one question row by id, stores them
 * in the holder's fields, and clears them again on unbind.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PreferenceQuestionAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  public PreferenceQuestionAdapter.ListItemViewHolder target;

  public PreferenceQuestionAdapter$ListItemViewHolder_ViewBinding(
      PreferenceQuestionAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing from the row layout or names a view of
    // another type.
    target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvAnswer = Utils.castView(Utils.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'"), R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'"), R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceQuestionAdapter.ListItemViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvAnswer = null;
    target.tvQuestion = null;
  }
}
