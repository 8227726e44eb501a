/*
 * Failure listener for a Play services location-settings check. A resolvable failure launches the
 * system's resolution screen for request code 1000, whose answer comes back later through
 * onActivityResult. Any other failure, or a resolution that cannot be launched, is fed straight
 * into the activity's onActivityResult as a cancelled 1000 result, so every path ends in the same
 * handler.
 */
package app.wine.shared.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.zenronix.wine.Activity.MainActivity;

/**
 * Location is off: the system asks the user to turn it on (its answer comes back as request
 * 1000); where it can't ask, the store locator opens without the phone's location.
 */
public class LocationSettingsFailureListener implements OnFailureListener {
    public final MainActivity host;

    public LocationSettingsFailureListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Only a ResolvableApiException carries a resolution the user can act on.
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(host, 1000);
                // Returning here leaves the real answer to arrive later; without it the cancelled
                // result below would also fire.
                return;
            } catch (IntentSender.SendIntentException sendException) {
                sendException.printStackTrace();
            }
        }
        // Reached both for non-resolvable failures and for a failed launch; the Intent passed
        // carries no extras.
        host.onActivityResult(1000, Activity.RESULT_CANCELED, new Intent());
    }
}
