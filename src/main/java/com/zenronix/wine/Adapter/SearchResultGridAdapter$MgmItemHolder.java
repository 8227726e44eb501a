package com.zenronix.wine.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Created with its item view, and only by subclasses or code in this package.
 */
public class SearchResultGridAdapter$MgmItemHolder
    extends RecyclerView.ViewHolder {

  protected SearchResultGridAdapter$MgmItemHolder(View itemView) {
    super(itemView);
  }
}
