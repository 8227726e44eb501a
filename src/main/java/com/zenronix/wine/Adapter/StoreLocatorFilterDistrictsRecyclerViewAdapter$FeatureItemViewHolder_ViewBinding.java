/*
 * Binds the title view and checkbox of a district filter row to FeatureItemViewHolder in the
 * districts adapter, and releases them on unbind. Both ids must be present with the expected
 * types, because the lookups fail otherwise. A second unbind call throws, because the first one
 * sets target to null before clearing the fields.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class StoreLocatorFilterDistrictsRecyclerViewAdapter$FeatureItemViewHolder_ViewBinding implements Unbinder
{
    public StoreLocatorFilterDistrictsRecyclerViewAdapter.FeatureItemViewHolder target;

    public StoreLocatorFilterDistrictsRecyclerViewAdapter$FeatureItemViewHolder_ViewBinding(StoreLocatorFilterDistrictsRecyclerViewAdapter.FeatureItemViewHolder target, View source)
    {
        this.target = target;

        target.gtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvTitle, "field 'gtvTitle'"), R.id.gtvTitle, "field 'gtvTitle'", GeneralTitleView.class);
        target.cbCheckItem = Utils.castView(Utils.findRequiredView(source, R.id.cbCheckItem, "field 'cbCheckItem'"), R.id.cbCheckItem, "field 'cbCheckItem'", CheckBox.class);
    }

    @Override
    public void unbind()
    {
        StoreLocatorFilterDistrictsRecyclerViewAdapter.FeatureItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gtvTitle = null;
        target.cbCheckItem = null;
    }
}
