/*
 * Binds RegionFilterFragment's rvRegionList and routes taps on btnBack to its onBackPressed
 * through a debounced listener; unbind nulls the list field and detaches that listener.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class RegionFilterFragment_ViewBinding implements Unbinder {

    /**
     * Kept because btnBack is bound only to a method, so no fragment field holds the view for
     * unbind.
     */
    public View btnBackView;

    /**
     * Nulled by unbind; a second unbind then throws IllegalStateException.
     */
    public RegionFilterFragment target;

    public RegionFilterFragment_ViewBinding(final RegionFilterFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rvRegionList, "field 'rvRegionList'");
        target.rvRegionList = Utils.castView(view, R.id.rvRegionList, "field 'rvRegionList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
        btnBackView = view;
        // The listener captures target, which is why the parameter is final, and calls
        // onBackPressed on each tap the debouncer accepts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        RegionFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRegionList = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
