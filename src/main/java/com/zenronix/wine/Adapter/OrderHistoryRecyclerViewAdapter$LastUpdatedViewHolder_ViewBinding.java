/*
 * Binds the last-updated text and the info icon of the order history header into its holder, and
 * clears both on unbind. A lookup by resource id fails at construction when a view is missing or
 * is of another type; a second unbind throws because target is nulled first.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class OrderHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind.
     */
    public OrderHistoryRecyclerViewAdapter.LastUpdatedViewHolder target;

    public OrderHistoryRecyclerViewAdapter$LastUpdatedViewHolder_ViewBinding(OrderHistoryRecyclerViewAdapter.LastUpdatedViewHolder target, View source)
    {
        this.target = target;

        target.tvLastUpdated = Utils.castView(Utils.findRequiredView(source, R.id.tvLastUpdated, "field 'tvLastUpdated'"), R.id.tvLastUpdated, "field 'tvLastUpdated'", TextView.class);
        target.imInfo = Utils.castView(Utils.findRequiredView(source, R.id.imInfo, "field 'imInfo'"), R.id.imInfo, "field 'imInfo'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        OrderHistoryRecyclerViewAdapter.LastUpdatedViewHolder target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLastUpdated = null;
        target.imInfo = null;
    }
}
