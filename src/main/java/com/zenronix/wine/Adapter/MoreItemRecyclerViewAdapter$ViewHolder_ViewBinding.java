/*
 * Holds the single menu button view of a "more" menu row on its holder. The constructor looks up
 * mmbvMoreItem by id, requiring it present and of type MoreMenuButtonView, and unbind nulls it
 * again.
 */
package com.zenronix.wine.Adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.MoreMenuButtonView;

public class MoreItemRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MoreItemRecyclerViewAdapter.ViewHolder target;

    @UiThread
    public MoreItemRecyclerViewAdapter$ViewHolder_ViewBinding(MoreItemRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mmbvMoreItem = Utils.castView(Utils.findRequiredView(source, R.id.mmbvMoreItem, "field 'mmbvMoreItem'"), R.id.mmbvMoreItem, "field 'mmbvMoreItem'", MoreMenuButtonView.class);
    }

    @Override
    public void unbind() {
        MoreItemRecyclerViewAdapter.ViewHolder target = this.target;
        // Clearing target first makes any later unbind throw rather than null the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmbvMoreItem = null;
    }
}
