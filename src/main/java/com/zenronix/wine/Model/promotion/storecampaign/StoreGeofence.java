/*
 * A circle made of a name, centre coordinates and a radius; it has getters only, so its values
 * cannot change through its methods once constructed.
 */
package com.zenronix.wine.Model.promotion.storecampaign;

/**
 * A named circle on the map: the base of the region and store geofences.
 */
public class StoreGeofence {

    /**
     * Starts as an empty string, so the no-argument constructor gives an empty name rather than
     * null, with coordinates and radius at 0.
     */
    private String regionName = "";
    private double latitude;
    private double longitude;
    private float radius;

    public StoreGeofence() {
    }

    /**
     * The only way to set the fields, and regionName may be passed as null here.
     */
    public StoreGeofence(String regionName, double latitude, double longitude, float radius) {
        this.regionName = regionName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    public String getRegionName() {
        return regionName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
