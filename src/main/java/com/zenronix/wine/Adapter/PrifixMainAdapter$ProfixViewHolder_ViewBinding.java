/*
 * Finds the letter title and the area container of one prefix group row by id, stores them in the
 * holder, and clears them on unbind.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PrifixMainAdapter$ProfixViewHolder_ViewBinding implements Unbinder {
  public PrifixMainAdapter.ProfixViewHolder target;

  public PrifixMainAdapter$ProfixViewHolder_ViewBinding(PrifixMainAdapter.ProfixViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name when an id is missing or a view is of the wrong type.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llArea = Utils.castView(Utils.findRequiredView(source, R.id.llArea, "field 'llArea'"), R.id.llArea, "field 'llArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrifixMainAdapter.ProfixViewHolder target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llArea = null;
  }
}
