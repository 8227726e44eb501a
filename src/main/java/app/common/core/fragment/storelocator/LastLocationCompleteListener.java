/*
 * Handles the fused provider's last-location task for the store map, writing the chosen location
 * into both the fragment and AppState.
 */
package app.common.core.fragment.storelocator;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorMapFragment;

import app.wine.core.util.AppState;

/**
 * The fused provider's last location for the store map. Without one it falls back to the device's
 * GPS fix (which also starts the location updates). A known position becomes AppState's current
 * location, and the map, once ready, selects the stores again around it.
 */
public class LastLocationCompleteListener implements OnCompleteListener<Location> {
    private final StoreLocatorMapFragment fragment;

    public LastLocationCompleteListener(StoreLocatorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        // A failed task and a successful one with no cached fix both give null here, and both go
        // to the device fallback.
        Location location = task.isSuccessful() ? task.getResult() : null;
        if (location == null) {
            location = fragment.requestDeviceLocation(fragment.context);
        }
        // If the fallback has no fix either, nothing changes: the previous lastLocation and
        // AppState location are kept.
        if (location == null) {
            return;
        }
        fragment.lastLocation = location;
        AppState.currentLocation = location;
        // The map may not be ready yet; in that case the pins wait for MapReadyCallback, which
        // calls refreshStoreMarkers itself.
        if (fragment.googleMap != null) {
            fragment.refreshStoreMarkers();
        }
    }
}
