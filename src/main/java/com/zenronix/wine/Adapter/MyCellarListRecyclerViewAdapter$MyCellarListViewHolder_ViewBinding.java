/*
 * Binds the five views of a cellar list row into the holder's public fields and later clears them.
 * The constructor looks up each view by its resource id in the inflated row and casts it to the
 * field's type, so a missing id or a mismatched widget type fails at construction rather than at
 * first use. unbind drops the holder reference first and then nulls every field, so it may be
 * called only once.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;
import com.daimajia.swipe.SwipeLayout;

public class MyCellarListRecyclerViewAdapter$MyCellarListViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    public MyCellarListRecyclerViewAdapter.MyCellarListViewHolder target;

    public MyCellarListRecyclerViewAdapter$MyCellarListViewHolder_ViewBinding(MyCellarListRecyclerViewAdapter.MyCellarListViewHolder target, View source)
    {
        this.target = target;

        target.slRoot = Utils.castView(Utils.findRequiredView(source, R.id.sl_root, "field 'slRoot'"), R.id.sl_root, "field 'slRoot'", SwipeLayout.class);
        target.gtvMyCellarItem = Utils.castView(Utils.findRequiredView(source, R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'"), R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'", GeneralTitleView.class);
        target.llMyCellarDelete = Utils.castView(Utils.findRequiredView(source, R.id.llMyCellarDelete, "field 'llMyCellarDelete'"), R.id.llMyCellarDelete, "field 'llMyCellarDelete'", LinearLayout.class);
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        target.cbSelect = Utils.castView(Utils.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'"), R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    }

    @Override
    public void unbind()
    {
        MyCellarListRecyclerViewAdapter.MyCellarListViewHolder target = this.target;
        if(target == null)
        {
            // A second unbind call lands here, because the first one already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.slRoot = null;
        target.gtvMyCellarItem = null;
        target.llMyCellarDelete = null;
        target.rlRoot = null;
        target.cbSelect = null;
    }
}
