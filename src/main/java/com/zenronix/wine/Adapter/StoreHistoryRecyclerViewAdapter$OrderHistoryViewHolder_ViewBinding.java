/*
 * Connects the four views of an order history row to OrderHistoryViewHolder: the date text, the
 * title view, the status text and the root layout that carries the click listener. Each lookup
 * checks both that the view is present and that it has the right type. So the gtvOrderTitle
 * element must be a GeneralTitleView and llroot must be a LinearLayout. unbind clears target
 * before the fields, so a repeated call hits the null check and throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class StoreHistoryRecyclerViewAdapter$OrderHistoryViewHolder_ViewBinding implements Unbinder
{
    public StoreHistoryRecyclerViewAdapter.OrderHistoryViewHolder target;

    public StoreHistoryRecyclerViewAdapter$OrderHistoryViewHolder_ViewBinding(StoreHistoryRecyclerViewAdapter.OrderHistoryViewHolder target, View source)
    {
        this.target = target;

        target.tvOrderHistoryDate = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderHistoryDate, "field 'tvOrderHistoryDate'"), R.id.tvOrderHistoryDate, "field 'tvOrderHistoryDate'", TextView.class);
        target.gtvOrderTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderTitle, "field 'gtvOrderTitle'"), R.id.gtvOrderTitle, "field 'gtvOrderTitle'", GeneralTitleView.class);
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.llroot = Utils.castView(Utils.findRequiredView(source, R.id.llroot, "field 'llroot'"), R.id.llroot, "field 'llroot'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        StoreHistoryRecyclerViewAdapter.OrderHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderHistoryDate = null;
        target.gtvOrderTitle = null;
        target.tvOrderStatus = null;
        target.llroot = null;
    }
}
