/*
 * ButterKnife binding that ButterKnife.bind(this, this) in BottomMenuButton resolves to. It finds
 * each required view by id in the source, casts it to its field type and assigns it; unbind clears
 * those fields.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class BottomMenuButton_ViewBinding implements Unbinder {
  private BottomMenuButton target;

  public BottomMenuButton_ViewBinding(BottomMenuButton target) {
    // With no separate source, the view itself is searched for its children.
    this(target, target);
  }

  public BottomMenuButton_ViewBinding(BottomMenuButton target, View source) {
    this.target = target;

    target.llBottomBtn = Utils.castView(Utils.findRequiredView(source, R.id.llBottomBtn, "field 'llBottomBtn'"), R.id.llBottomBtn, "field 'llBottomBtn'", LinearLayout.class);
    target.ivBottomBtn = Utils.castView(Utils.findRequiredView(source, R.id.ivBottomBtn, "field 'ivBottomBtn'"), R.id.ivBottomBtn, "field 'ivBottomBtn'", ImageView.class);
    target.tvBottomBtn = Utils.castView(Utils.findRequiredView(source, R.id.tvBottomBtn, "field 'tvBottomBtn'"), R.id.tvBottomBtn, "field 'tvBottomBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomMenuButton target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottomBtn = null;
    target.ivBottomBtn = null;
    target.tvBottomBtn = null;
  }
}
