/*
 * Connects a CommonButton's tvString and cvRoot fields to the views with those ids inside a source
 * view, and unbind later clears them again.
 */
package com.zenronix.wine.View;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class CommonButton_ViewBinding implements Unbinder {
  private CommonButton target;

  public CommonButton_ViewBinding(CommonButton target) {
    this(target, target);
  }

  public CommonButton_ViewBinding(CommonButton target, View source) {
    // The target is kept so that unbind can null the fields of this same object.
    this.target = target;

    target.tvString = Utils.castView(Utils.findRequiredView(source, R.id.tvString, "field 'tvString'"), R.id.tvString, "field 'tvString'", TextView.class);
    target.cvRoot = Utils.castView(Utils.findRequiredView(source, R.id.cvRoot, "field 'cvRoot'"), R.id.cvRoot, "field 'cvRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    CommonButton target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvString = null;
    target.cvRoot = null;
  }
}
