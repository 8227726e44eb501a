/*
 * Binds the ten views of BackupStoreLocatorFragment by id, in ButterKnife's binding style. The
 * constructor looks each id up in the inflated source, checks its type and stores it on the
 * target, and unbind nulls the same fields. It registers no click listeners, so unbind has nothing
 * to detach.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.google.android.gms.maps.MapView;

public class BackupStoreLocatorFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    public BackupStoreLocatorFragment target;

    /**
     * Views are bound in a fixed order. If an id is missing, the constructor throws partway
     * through, leaving earlier fields set and later ones null.
     */
    public BackupStoreLocatorFragment_ViewBinding(BackupStoreLocatorFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlMap, "field 'rlMap'");
        target.rlMap = Utils.castView(view, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.gvMap, "field 'gvMap'");
        // MapView comes from the Google Play services maps library; castView fails at bind time if
        // the layout declares gvMap as another view class.
        target.gvMap = Utils.castView(view, R.id.gvMap, "field 'gvMap'", MapView.class);
        view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
        target.tvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
        target.tvDistance = Utils.castView(view, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall'");
        target.tvCall = Utils.castView(view, R.id.tvCall, "field 'tvCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvDaily, "field 'tvDaily'");
        target.tvDaily = Utils.castView(view, R.id.tvDaily, "field 'tvDaily'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlMapList, "field 'rlMapList'");
        target.rlMapList = Utils.castView(view, R.id.rlMapList, "field 'rlMapList'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rvMainList, "field 'rvMainList'");
        target.rvMainList = Utils.castView(view, R.id.rvMainList, "field 'rvMainList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.topBar = Utils.castView(view, R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        // Call unbind at most once, after the fragment's view is discarded, so the fragment no
        // longer holds references to the destroyed views.
        BackupStoreLocatorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added to one list must be
        // added to the other.
        target.rlMap = null;
        target.gvMap = null;
        target.tvStoreName = null;
        target.tvDistance = null;
        target.tvCall = null;
        target.tvDaily = null;
        target.tvAddress = null;
        target.rlMapList = null;
        target.rvMainList = null;
        target.topBar = null;

    }
}
