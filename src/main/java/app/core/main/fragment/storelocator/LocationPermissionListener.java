/*
 * Picks the store locator's first page from the outcome of the location permission request, which
 * the permissions library reports through onGranted or onDenied; both branches put a new fragment
 * into the same container of the activity.
 */
package app.core.main.fragment.storelocator;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorActivity;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorListFragment;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorMapFragment;
import com.zenronix.wine.R;

import java.util.ArrayList;

/**
 * The answer to the store locator's location request: the map when fine location is granted (for
 * the store asked for, if any), otherwise the store list.
 */
public class LocationPermissionListener extends PermissionHandler {
    private final StoreLocatorActivity activity;

    public LocationPermissionListener(StoreLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        StoreLocatorMapFragment mapFragment = new StoreLocatorMapFragment();
        // The map takes the activity's filtered list and store id as they stand when the
        // permission answer arrives, so both must be set before the request is made.
        mapFragment.searchResults = activity.filtered;
        mapFragment.storeIdFilter = activity.storeId;
        activity.showFragment(mapFragment, R.id.rlFragmentContainer);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        activity.showFragment(new StoreLocatorListFragment(), R.id.rlFragmentContainer);
    }
}
