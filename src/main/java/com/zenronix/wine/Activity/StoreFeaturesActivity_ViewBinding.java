/*
 * Connects StoreFeaturesActivity's five view fields to views in a source view and routes
 * scan-button clicks to gotoScanPage through a debounced listener. unbind undoes all of it once.
 */
package com.zenronix.wine.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StoreFeaturesActivity_ViewBinding implements Unbinder {
    public StoreFeaturesActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity field is cleared.
     */
    public View fbScanView;

    public StoreFeaturesActivity_ViewBinding(final StoreFeaturesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not of
        // the given class, so a layout mismatch fails at bind time.
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.rvMain = Utils.castView(Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'"), R.id.rvMain, "field 'rvMain'", RecyclerView.class);
        target.flInstore = Utils.castView(Utils.findRequiredView(source, R.id.flInstore, "field 'flInstore'"), R.id.flInstore, "field 'flInstore'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fbScan, "field 'fbScan' and method 'gotoScanPage'");
        target.fbScan = Utils.castView(view, R.id.fbScan, "field 'fbScan'", FloatingActionButton.class);
        fbScanView = view;
        // A debounced listener, so rapid repeated taps do not each open the camera.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoScanPage();
            }
        });
        target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreFeaturesActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rvMain = null;
        target.flInstore = null;
        target.fbScan = null;
        target.progressBar = null;

        // Detaching the listener drops its reference to the target activity.
        fbScanView.setOnClickListener(null);
        fbScanView = null;
    }
}
