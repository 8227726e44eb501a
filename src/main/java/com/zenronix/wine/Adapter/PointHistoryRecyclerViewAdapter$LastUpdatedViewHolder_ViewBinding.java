/*
 * Connects a LastUpdatedViewHolder to the header row layout: the constructor finds tvLastUpdated
 * and imInfo inside source and stores them in the holder, and unbind later drops them.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PointHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding implements Unbinder {

    public PointHistoryRecyclerViewAdapter.LastUpdatedViewHolder target;

    public PointHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding(
        PointHistoryRecyclerViewAdapter.LastUpdatedViewHolder target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks the id, and castView throws if the view is
        // not of the requested class.
        target.tvLastUpdated = Utils.castView(Utils.findRequiredView(source, R.id.tvLastUpdated, "field 'tvLastUpdated'"), R.id.tvLastUpdated, "field 'tvLastUpdated'", TextView.class);
        target.imInfo = Utils.castView(Utils.findRequiredView(source, R.id.imInfo, "field 'imInfo'"), R.id.imInfo, "field 'imInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        PointHistoryRecyclerViewAdapter.LastUpdatedViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvLastUpdated = null;
        target.imInfo = null;
    }
}
