/*
 * Looks up the required ivProductLike view in source and casts it to ImageView, then requires a
 * non-null target. Lookup and cast fail with the field's name if the view is missing or is not an
 * ImageView.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

import java.util.Objects;

public class SearchResultGridAdapter$MgmItemHolder_ViewBinding implements Unbinder {
  public SearchResultGridAdapter$MgmItemHolder_ViewBinding(SearchResultGridAdapter$MgmItemHolder target, View source) {
    ImageView productLike = Utils.castView(Utils.findRequiredView(source, R.id.ivProductLike, "field 'ivProductLike'"), R.id.ivProductLike, "field 'ivProductLike'", ImageView.class);
    Objects.requireNonNull(target);
    throw null;
  }

  @Override
  public void unbind() { throw new IllegalStateException("Bindings already cleared."); }
}
