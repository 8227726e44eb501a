/*
 * Represents a circular store area and tests a location fix against it.
 */
package geo.campaign.core.geofence;

import android.location.Location;

/**
 * A store's circle (centre and radius in metres) that the geofence worker checks the phone's last
 * known location against.
 */
public class Geofence {
    public final String storeCode;
    public final Location location;
    public final float radius;

    public Geofence(String storeCode, double latitude, double longitude, float radius) {
        this.storeCode = storeCode;
        // The centre is kept as a Location with an empty provider, so the platform distance helper
        // can read its coordinates.
        this.location = new Location("");
        this.location.setLatitude(latitude);
        this.location.setLongitude(longitude);
        this.radius = radius;
    }

    /** True when the given fix lies within the radius of the centre. */
    public boolean contains(Location fix) {
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), fix.getLatitude(), fix.getLongitude(), distance);
        // distanceBetween writes metres into distance[0]. The boundary counts as inside: with a
        // radius of 100, a fix 100 m away returns true.
        return distance[0] <= radius;
    }
}
