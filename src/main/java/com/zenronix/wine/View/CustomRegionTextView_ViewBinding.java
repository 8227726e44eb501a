/*
 * Binds the views of a CustomRegionTextView to its fields. The constructor looks up each required
 * view by id in the source view and stores it on the target, and unbind clears those fields again.
 * The one-argument constructor passes the target as its own source, so every lookup searches the
 * target's own view tree.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomRegionTextView_ViewBinding implements Unbinder {
  private CustomRegionTextView target;

  public CustomRegionTextView_ViewBinding(CustomRegionTextView target) {
    this(target, target);
  }

  public CustomRegionTextView_ViewBinding(CustomRegionTextView target, View source) {
    this.target = target;

    // A required lookup fails here when the id is missing from the tree, so the inflated layout
    // must contain every one of these ids.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tvSubText, "field 'tvSubText'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.imgIcon_gold = Utils.findRequiredViewAsType(source, R.id.imgIcon_gold, "field 'imgIcon_gold'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  /**
   * Works once: the stored target is nulled first, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    CustomRegionTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvSubText = null;
    target.imgIcon = null;
    target.imgIcon_gold = null;
    target.vLine = null;
  }
}
