/*
 * Butter Knife binding for the list-item view holder: construction looks up the required ImageView
 * with id ivtemp inside the given item view and casts it.
 */
package com.zenronix.wine.Fragment.PointsRedemption.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PointRedemptionItemAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
    public PointRedemptionItemAdapter$ListItemViewHolder_ViewBinding(PointRedemptionItemAdapter$ListItemViewHolder pointRedemptionItemAdapter$ListItemViewHolder, View view) {
        // findRequiredView reports an error naming field 'ivtemp' when the id is absent, and
        // castView reports one when the found view is not an ImageView.
        ImageView ivtemp = Utils.castView(Utils.findRequiredView(view, R.id.ivtemp, "field 'ivtemp'"), R.id.ivtemp, "field 'ivtemp'", ImageView.class);
        // The view holder has no field to receive the bound view
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
