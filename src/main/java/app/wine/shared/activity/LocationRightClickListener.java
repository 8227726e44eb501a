/*
 * Click listener that closes its dialog and then asks for fine and coarse location together, with
 * the activity as the requester.
 */
package app.wine.shared.activity;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;

/**
 * The location prompt's "yes": asks for the location permissions (request 543, which loads the
 * stores' campaign areas once they are granted).
 */
public class LocationRightClickListener implements View.OnClickListener {
    public final MainActivity host;
    public final GlobalDialogFragment dialog;

    public LocationRightClickListener(MainActivity host, GlobalDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Request code 543 is how the activity's permission-result callback recognises this
        // answer; both permissions go in one request, so their results arrive together in one
        // callback.
        ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 543);
    }
}
