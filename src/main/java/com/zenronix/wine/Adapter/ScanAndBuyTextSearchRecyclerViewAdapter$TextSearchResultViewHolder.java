/*
 * Declares a row holder with no view fields, whose only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package com.zenronix.wine.Adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ScanAndBuyTextSearchRecyclerViewAdapter$TextSearchResultViewHolder extends RecyclerView.ViewHolder {

  protected ScanAndBuyTextSearchRecyclerViewAdapter$TextSearchResultViewHolder() {
    super(null);
  }
}
