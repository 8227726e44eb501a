/*
 * Assigns ScanActivity's llLoading and ivLoading fields from the inflated layout and clears them
 * again on unbind.
 */
package com.zenronix.wine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ScanActivity_ViewBinding implements Unbinder {
    public ScanActivity target;

    /**
     * findRequiredView throws when an id is missing, and castView throws when the view is not the
     * expected class, so the layout must hold a LinearLayout llLoading and an ImageView ivLoading.
     */
    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;
        target.llLoading = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.llLoading, "field 'llLoading'"), R.id.llLoading, "field 'llLoading'", LinearLayout.class);
        target.ivLoading = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // A null target means the bindings were already cleared; the local copy lets the fields be
        // nulled after this.target is reset.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llLoading = null;
        target.ivLoading = null;
    }
}
