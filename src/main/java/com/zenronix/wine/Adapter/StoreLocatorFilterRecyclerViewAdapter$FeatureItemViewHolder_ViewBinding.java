/*
 * Binds the title view and checkbox of a region filter row to FeatureItemViewHolder in the region
 * adapter, and clears them on unbind. Both ids must exist with the expected types or the lookup
 * fails. unbind is one-shot, because it nulls target first and a second call then throws.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class StoreLocatorFilterRecyclerViewAdapter$FeatureItemViewHolder_ViewBinding implements Unbinder
{
    public StoreLocatorFilterRecyclerViewAdapter.FeatureItemViewHolder target;

    public StoreLocatorFilterRecyclerViewAdapter$FeatureItemViewHolder_ViewBinding(StoreLocatorFilterRecyclerViewAdapter.FeatureItemViewHolder target, View source)
    {
        this.target = target;

        target.gtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvTitle, "field 'gtvTitle'"), R.id.gtvTitle, "field 'gtvTitle'", GeneralTitleView.class);
        target.cbCheckItem = Utils.castView(Utils.findRequiredView(source, R.id.cbCheckItem, "field 'cbCheckItem'"), R.id.cbCheckItem, "field 'cbCheckItem'", CheckBox.class);
    }

    @Override
    public void unbind()
    {
        StoreLocatorFilterRecyclerViewAdapter.FeatureItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gtvTitle = null;
        target.cbCheckItem = null;
    }
}
