/*
 * Binding class for a text-search result row. Its constructor requires a tvProductName TextView in
 * the source view and a non-null holder, and it throws in place of assigning anything. unbind
 * keeps no state and always reports that the bindings are cleared.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

import java.util.Objects;

public class ScanAndBuyTextSearchRecyclerViewAdapter$TextSearchResultViewHolder_ViewBinding implements Unbinder {

  public ScanAndBuyTextSearchRecyclerViewAdapter$TextSearchResultViewHolder_ViewBinding(
      ScanAndBuyTextSearchRecyclerViewAdapter$TextSearchResultViewHolder target, View source) {
    // Fails with an error naming tvProductName if the id is missing from the row or the view is
    // not a TextView.
    TextView tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'"), R.id.tvProductName, "field 'tvProductName'", TextView.class);
    Objects.requireNonNull(target);
    // The holder declares no field to receive the view, so binding always fails
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
