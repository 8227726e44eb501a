/*
 * Binds CustomLoctorItemView's icon and title fields from ids under a source view and clears them
 * on unbind. A missing or mistyped view makes the constructor throw, and a second unbind also
 * throws.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomLoctorItemView_ViewBinding implements Unbinder {
  private CustomLoctorItemView target;

  /**
   * Uses the target itself as the search root.
   */
  public CustomLoctorItemView_ViewBinding(CustomLoctorItemView target) {
    this(target, target);
  }

  public CustomLoctorItemView_ViewBinding(CustomLoctorItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomLoctorItemView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    // Leaves both fields null, so the view's setters cannot be used after this.
    target.tvTitle = null;
  }
}
