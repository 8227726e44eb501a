/*
 * Opens the store locator and picks its first screen from the launching intent's extras. It shows
 * the list screen when "goListView" is set. Otherwise it requests location permission, or, once
 * permission is granted, shows the list or the map. Both screens go into the same container,
 * rlFragmentContainer. Store data shared through AppState is dropped when the user backs out, and
 * each lifecycle callback is reported to LifecycleTracker before the superclass handles it.
 */
package com.zenronix.wine.Fragment.StoreLocator;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import b.b0.ShareUtils;

import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;

import d.c.a.b.BaseActivity;
import app.core.main.fragment.storelocator.LocationPermissionListener;
import app.wine.core.util.AppState;

import com.nabinbhandari.android.permissions.Permissions;
import stubs.monitoring.LifecycleTracker;

public class StoreLocatorActivity extends BaseActivity {

    public final String tag = getClass().getName();

    /**
     * Copied from the "haveMyLocationPermission" extra in onCreate, default false; with
     * fine-location permission already granted, false shows the list and true shows the map.
     */
    public boolean haveLocationPermission;
    public boolean goListView;
    /**
     * From the "isFiltered" extra; handed to the map screen as its searchResults flag.
     */
    public boolean filtered;
    /**
     * From the "storeId" extra, null when absent; handed to the map screen as storeIdFilter.
     */
    public String storeId;


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing screen slides out to the right while the
        // previous one enters from the left; onBackPressed ends here too and gets the same
        // animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Drops the locator data and both store lists held in AppState, so the list screen finds
        // nothing cached and requests stores again on the next visit.
        AppState.storeLocatorData = null;
        AppState.stores = null;
        AppState.filteredStores = null;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);
        ShareUtils.applyLanguage(this);
        setContentView(R.layout.activity_store_locator);

        // The extras are read before any fragment is chosen because they decide which one is
        // shown; absent booleans read as false.
        haveLocationPermission = getIntent().getBooleanExtra("haveMyLocationPermission",false);
        filtered = getIntent().getBooleanExtra("isFiltered", false);
        storeId = getIntent().getStringExtra("storeId");
        goListView = getIntent().getBooleanExtra("goListView", false);

        if (!goListView) {
            // Without fine-location permission no fragment is added here; the outcome of the
            // request is handed to LocationPermissionListener, which receives this activity.
            if (ContextCompat.checkSelfPermission(MyApplication.appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LocationPermissionListener imageCallback = new LocationPermissionListener(this);
                Permissions.check(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        null, null,
                        imageCallback);
            } else {
                if (!haveLocationPermission) {
                    showFragment(new StoreLocatorListFragment(), R.id.rlFragmentContainer);
                } else {
                    StoreLocatorMapFragment mapFragment = new StoreLocatorMapFragment();
                    // Only this path passes the filtered flag and store id on; the list fragment
                    // gets neither.
                    mapFragment.searchResults = filtered;
                    mapFragment.storeIdFilter = storeId;
                    showFragment(mapFragment, R.id.rlFragmentContainer);
                }
            }
        } else {
            showFragment(new StoreLocatorListFragment(), R.id.rlFragmentContainer);
        }

    }

    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
}
