/*
 * Stores the ready map on the fragment and registers itself as the marker click listener, so one
 * object handles both the map setup and pin taps.
 */
package app.common.core.fragment.storelocator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorMapFragment;

import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;

/**
 * The store map is ready: it shows the user's position when allowed, then the pins of the stores
 * held in AppState, or asks for the store and filter lists first when none are held. A tapped pin
 * selects its store: its pin turns gold and its details show.
 */
public class MapReadyCallback implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private final StoreLocatorMapFragment fragment;

    public MapReadyCallback(StoreLocatorMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        fragment.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
        fragment.enableMyLocation();
        fragment.moveToCurrentLocation();
        // Entries in either the full or the filtered store list are enough to draw pins at once;
        // only when both are null or empty does it load.
        if ((AppState.stores != null && AppState.stores.size() > 0)
                || (AppState.filteredStores != null && AppState.filteredStores.size() > 0)) {
            fragment.refreshStoreMarkers();
        } else {
            fragment.showLoading("47");
            // Adds one for each of the two requests sent below, and raises the count before either
            // request is sent.
            fragment.pendingResponses += 2;
            ApiClient.getInstance(fragment.context).requestStoreList();
            ApiClient.getInstance(fragment.context).requestStoreFilterList();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Pins are matched to stores by index, so markers and storeList must hold the same stores
        // in the same order.
        int index = fragment.markers.indexOf(marker);
        // A marker that isn't in markers changes no selection and is left to the map's default
        // handling.
        if (index < 0) {
            return false;
        }
        // The old pin is unhighlighted first, using the old selectedIndex, before that index is
        // overwritten.
        fragment.highlightMarker(fragment.selectedIndex, false);
        fragment.selectedIndex = index;
        fragment.selectedStore = fragment.storeList.get(index);
        fragment.highlightMarker(index, true);
        fragment.showStoreDetails(fragment.selectedStore);
        // Returning false keeps the map's default marker behaviour: the camera centres on the pin
        // and its info window opens if it has one.
        return false;
    }
}
