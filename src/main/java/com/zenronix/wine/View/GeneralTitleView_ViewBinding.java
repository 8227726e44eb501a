/*
 * Connects the view fields of a GeneralTitleView to child views found under a source view by
 * resource id, and clears them again later. The constructor fills all nine fields in one pass, and
 * unbind sets them back to null. The binding holds the target only between those two calls, so it
 * can be unbound a single time.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class GeneralTitleView_ViewBinding implements Unbinder {
  private GeneralTitleView target;

  /**
   * Used when the target view is itself the root to search, as when a custom view binds its own
   * inflated children.
   */
  public GeneralTitleView_ViewBinding(GeneralTitleView target) {
    this(target, target);
  }

  public GeneralTitleView_ViewBinding(GeneralTitleView target, View source) {
    this.target = target;

    // findRequiredView throws with the field name when the id is absent under source, and castView
    // throws when the found view is not of the given class, so a layout mismatch fails at bind
    // time instead of leaving a null.
    target.ll_root = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ivLefIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivLefIcon, "field 'ivLefIcon'"), R.id.ivLefIcon, "field 'ivLefIcon'", ImageView.class);
    target.ivRightIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivRightIcon, "field 'ivRightIcon'"), R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.ivArrowRight = Utils.castView(Utils.findRequiredView(source, R.id.ivArrowRight, "field 'ivArrowRight'"), R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    // No cast here, because this field is typed as a plain View.
    target.vBottomLine = Utils.findRequiredView(source, R.id.vBottomLine, "field 'vBottomLine'");
    target.sRightSwitch = Utils.castView(Utils.findRequiredView(source, R.id.sRightSwitch, "field 'sRightSwitch'"), R.id.sRightSwitch, "field 'sRightSwitch'", Switch.class);
    target.rightCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.rightCheckBox, "field 'rightCheckBox'"), R.id.rightCheckBox, "field 'rightCheckBox'", ImageView.class);
  }

  @Override
  public void unbind() {
    GeneralTitleView target = this.target;
    // Because the target reference is cleared on the first call, a second unbind fails fast
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.ivLefIcon = null;
    target.ivRightIcon = null;
    target.ivArrowRight = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.vBottomLine = null;
    target.sRightSwitch = null;
    target.rightCheckBox = null;
  }
}
