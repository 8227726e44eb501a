/*
 * Binds the title and subtitle views of a discount row into its holder and clears them again. Each
 * lookup is by resource id and is cast to TextView, failing at construction if the id is absent or
 * the type differs; unbind may run only once, since it nulls target first and throws on a second
 * call.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class OrderDetailDiscountRecyclerViewAdapter$OrderDetailDiscountViewHolder_ViewBinding implements Unbinder
{
    public OrderDetailDiscountRecyclerViewAdapter.OrderDetailDiscountViewHolder target;

    public OrderDetailDiscountRecyclerViewAdapter$OrderDetailDiscountViewHolder_ViewBinding(OrderDetailDiscountRecyclerViewAdapter.OrderDetailDiscountViewHolder target, View source)
    {
        this.target = target;

        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'"), R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        OrderDetailDiscountRecyclerViewAdapter.OrderDetailDiscountViewHolder target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
    }
}
