package com.zenronix.wine.Adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Created without an item view, and only by subclasses or code in this package.
 */
public class SearchResultGridAdapter$MgmItemHolder
    extends RecyclerView.ViewHolder {

  protected SearchResultGridAdapter$MgmItemHolder() {
    super(null);
  }
}
