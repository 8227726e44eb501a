/*
 * Fills the four view fields of a MoreMenuButtonView with the views found under a source view by
 * resource id, and nulls them on unbind. When it is built with only the target, the view itself is
 * searched, as when a custom view binds its own inflated children. A second unbind throws, because
 * the first one clears the target reference.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class MoreMenuButtonView_ViewBinding implements Unbinder {
  private MoreMenuButtonView target;

  public MoreMenuButtonView_ViewBinding(MoreMenuButtonView target) {
    this(target, target);
  }

  public MoreMenuButtonView_ViewBinding(MoreMenuButtonView target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws here at bind time.
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo'"), R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvText = Utils.castView(Utils.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", TextView.class);
    target.ivIsNew = Utils.castView(Utils.findRequiredView(source, R.id.ivIsNew, "field 'ivIsNew'"), R.id.ivIsNew, "field 'ivIsNew'", ImageView.class);
    target.ivArrow = Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreMenuButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvText = null;
    target.ivIsNew = null;
    target.ivArrow = null;
  }
}
