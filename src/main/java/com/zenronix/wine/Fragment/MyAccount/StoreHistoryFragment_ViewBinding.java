/*
 * Connects StoreHistoryFragment's swipe layout, list and empty-state view to the inflated layout
 * by id, and releases them in unbind; ButterKnife.bind in the fragment's onCreateView creates it.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreHistoryFragment_ViewBinding implements Unbinder {
    public StoreHistoryFragment target;

    public StoreHistoryFragment_ViewBinding(StoreHistoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view has a different type.
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"),
                R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvPointList = Utils.castView(Utils.findRequiredView(source, R.id.rvPointList, "field 'rvPointList'"),
                R.id.rvPointList, "field 'rvPointList'", RecyclerView.class);
        target.llStoreEmpty = Utils.castView(Utils.findRequiredView(source, R.id.llStoreEmpty, "field 'llStoreEmpty'"),
                R.id.llStoreEmpty, "field 'llStoreEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreHistoryFragment target = this.target;
        // A second unbind throws, since target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvPointList = null;
        target.llStoreEmpty = null;
    }
}
