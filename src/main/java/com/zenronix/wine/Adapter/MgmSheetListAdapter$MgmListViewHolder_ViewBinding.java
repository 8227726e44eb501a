/*
 * Binds a wishlist folder row's three views into its view holder's fields, and clears them again.
 * The constructor finds each view by id in the source view and casts it to the field's type. It
 * fails if the view is missing or has the wrong type. unbind nulls the same fields and can only
 * succeed once per binding.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class MgmSheetListAdapter$MgmListViewHolder_ViewBinding implements Unbinder {
    public MgmSheetListAdapter.MgmListViewHolder target;

    @UiThread
    public MgmSheetListAdapter$MgmListViewHolder_ViewBinding(MgmSheetListAdapter.MgmListViewHolder target, View source) {
        this.target = target;

        target.gtvMyCellarItem = Utils.castView(Utils.findRequiredView(source, R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'"), R.id.gtvMyCellarItem, "field 'gtvMyCellarItem'", GeneralTitleView.class);
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot'"), R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        target.cbSelect = Utils.castView(Utils.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'"), R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
    }

    @Override
    public void unbind() {
        MgmSheetListAdapter.MgmListViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gtvMyCellarItem = null;
        target.rlRoot = null;
        target.cbSelect = null;
    }
}
