/*
 * LocationListener that writes each new fix into the shared static AppState.currentLocation, so
 * the app's current location is simply the last fix delivered; status and provider changes are
 * ignored.
 */
package app.wine.shared.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.zenronix.wine.Activity.MainActivity;

import app.wine.core.util.AppState;

/** The GPS updates the main screen asks for: the latest fix is the app's current location. */
public class GpsLocationListener implements LocationListener {
    public final MainActivity host;

    public GpsLocationListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Overwrites without comparing accuracy or age, so any later fix replaces the earlier one.
        AppState.currentLocation = location;
    }

    /**
     * Left empty, so a provider being turned off leaves the last stored location in place.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
