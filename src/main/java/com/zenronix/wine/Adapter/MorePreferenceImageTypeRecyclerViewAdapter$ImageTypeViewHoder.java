package com.zenronix.wine.Adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type with no fields; its only constructor is protected and passes null to the ViewHolder
 * superclass as the item view.
 */
public class MorePreferenceImageTypeRecyclerViewAdapter$ImageTypeViewHoder extends RecyclerView.ViewHolder {

    protected MorePreferenceImageTypeRecyclerViewAdapter$ImageTypeViewHoder() {
        super(null);
    }
}
