/*
 * A region geofence that passes its name, center and radius to StoreGeofence and adds a list of
 * sub-region geofences.
 */
package com.zenronix.wine.Model.promotion.storecampaign;

import java.util.ArrayList;
import java.util.List;

public class RegionStoreGeofence extends StoreGeofence {

    private final List<SubRegionStoreGeofence> subRegion;

    public List<SubRegionStoreGeofence> getSubRegion() {
        return subRegion;
    }

    /**
     * Starts with an empty, mutable sub-region list.
     */
    public RegionStoreGeofence() {
        subRegion = new ArrayList<>();
    }

    public RegionStoreGeofence(String regionName, double latitude,
        double longitude, float radius,
        List<SubRegionStoreGeofence> subRegion) {
        super(regionName, latitude, longitude, radius);
        // Keeps the caller's list reference, so changes to that list show up here.
        this.subRegion = subRegion;
    }
}
