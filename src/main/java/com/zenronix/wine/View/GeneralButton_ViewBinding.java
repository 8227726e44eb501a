/*
 * Fills and clears the four view fields of a GeneralButton. The constructor finds each child by id
 * under source and casts it to the field's type, throwing if a view is missing or of the wrong
 * class. unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class GeneralButton_ViewBinding implements Unbinder {
  private GeneralButton target;

  public GeneralButton_ViewBinding(GeneralButton target) {
    // The button itself is the view tree that is searched.
    this(target, target);
  }

  public GeneralButton_ViewBinding(GeneralButton target, View source) {
    this.target = target;

    target.rl_root = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_title_bg = Utils.castView(Utils.findRequiredView(source, R.id.ll_title_bg, "field 'll_title_bg'"), R.id.ll_title_bg, "field 'll_title_bg'", LinearLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivArrowRight = Utils.castView(Utils.findRequiredView(source, R.id.ivArrowRight, "field 'ivArrowRight'"), R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.ll_title_bg = null;
    target.tvTitle = null;
    target.ivArrowRight = null;
  }
}
