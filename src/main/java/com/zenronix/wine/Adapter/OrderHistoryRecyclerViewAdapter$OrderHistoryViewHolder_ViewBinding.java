/*
 * Binds the five views of an order history row into its holder and clears them on unbind. Each
 * field is found in the inflated row by resource id and cast to its declared type, so a missing
 * view or a wrong widget class stops construction with an exception rather than leaving a null
 * field. ivGift reads the view with id iv_gift.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class OrderHistoryRecyclerViewAdapter$OrderHistoryViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are bound; null after unbind.
     */
    public OrderHistoryRecyclerViewAdapter.OrderHistoryViewHolder target;

    public OrderHistoryRecyclerViewAdapter$OrderHistoryViewHolder_ViewBinding(OrderHistoryRecyclerViewAdapter.OrderHistoryViewHolder target, View source) {
        this.target = target;

        target.tvOrderHistoryDate = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderHistoryDate, "field 'tvOrderHistoryDate'"), R.id.tvOrderHistoryDate, "field 'tvOrderHistoryDate'", TextView.class);
        target.gtvOrderTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderTitle, "field 'gtvOrderTitle'"), R.id.gtvOrderTitle, "field 'gtvOrderTitle'", GeneralTitleView.class);
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.llroot = Utils.castView(Utils.findRequiredView(source, R.id.llroot, "field 'llroot'"), R.id.llroot, "field 'llroot'", LinearLayout.class);
        target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift, "field 'ivGift'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderHistoryRecyclerViewAdapter.OrderHistoryViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw instead of nulling the
        // fields twice.
        this.target = null;

        target.tvOrderHistoryDate = null;
        target.gtvOrderTitle = null;
        target.tvOrderStatus = null;
        target.llroot = null;
        target.ivGift = null;
    }
}
