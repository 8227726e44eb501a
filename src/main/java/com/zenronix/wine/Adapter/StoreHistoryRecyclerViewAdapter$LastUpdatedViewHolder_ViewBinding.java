/*
 * Binds the header row's last-updated text and info icon to the LastUpdatedViewHolder fields, and
 * nulls them on unbind. Both ids must exist in the header layout with the expected types, because
 * the lookups fail otherwise. unbind may run only once: a second call finds target already null
 * and throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding implements Unbinder
{
    public StoreHistoryRecyclerViewAdapter.LastUpdatedViewHolder target;

    public StoreHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding(StoreHistoryRecyclerViewAdapter.LastUpdatedViewHolder target, View source)
    {
        this.target = target;

        target.tvLastUpdated = Utils.castView(Utils.findRequiredView(source, R.id.tvLastUpdated, "field 'tvLastUpdated'"), R.id.tvLastUpdated, "field 'tvLastUpdated'", TextView.class);
        target.imInfo = Utils.castView(Utils.findRequiredView(source, R.id.imInfo, "field 'imInfo'"), R.id.imInfo, "field 'imInfo'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        StoreHistoryRecyclerViewAdapter.LastUpdatedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLastUpdated = null;
        target.imInfo = null;
    }
}
