/*
 * Binds ProductLocatorFragment by finding the required ivArrow view under the given root, casting
 * it to ImageView, and then requiring a non-null fragment. The binder stores no state, and its
 * unbind throws an IllegalStateException on every call.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

import java.util.Objects;

public class ProductLocatorFragment_ViewBinding implements Unbinder {
  public ProductLocatorFragment_ViewBinding(ProductLocatorFragment productLocatorFragment, View view) {
    ImageView ivArrow = Utils.castView(Utils.findRequiredView(view, R.id.ivArrow, "field 'ivArrow' and method 'onViewClicked'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    Objects.requireNonNull(productLocatorFragment);
    throw null;
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
