/*
 * Success listener for the same location-settings check that reports success by calling the
 * activity's onActivityResult directly with request 1000 and RESULT_OK, the same entry point the
 * resolution screen answers through.
 */
package app.wine.shared.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zenronix.wine.Activity.MainActivity;

/** Location is on: the store locator opens with the phone's location (as request 1000's OK). */
public class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final MainActivity host;

    public LocationSettingsSuccessListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // The empty Intent holds no data, so the handler must not rely on any.
        host.onActivityResult(1000, Activity.RESULT_OK, new Intent());
    }
}
