/*
 * Binds CustomProfixView's tvArea and tvPhone fields from ids under a source view and sets them
 * back to null on unbind. That null state is what setData's null check guards against.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CustomProfixView_ViewBinding implements Unbinder {
  private CustomProfixView target;

  public CustomProfixView_ViewBinding(CustomProfixView target) {
    this(target, target);
  }

  public CustomProfixView_ViewBinding(CustomProfixView target, View source) {
    this.target = target;

    target.tvArea = Utils.castView(Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea'"), R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPhone = Utils.castView(Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomProfixView target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, setData on the view becomes a no-op.
    target.tvArea = null;
    target.tvPhone = null;
  }
}
