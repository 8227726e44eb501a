/*
 * A RecyclerView view holder for list items whose protected constructor hands a null item view to
 * the superclass.
 */
package com.zenronix.wine.Fragment.PointsRedemption.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class PointRedemptionItemAdapter$ListItemViewHolder extends RecyclerView.ViewHolder {
    protected PointRedemptionItemAdapter$ListItemViewHolder() {
        super(null);
    }
}
