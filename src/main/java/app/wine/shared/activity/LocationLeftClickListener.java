/*
 * Click listener for one button of a GlobalDialogFragment that only dismisses that dialog.
 */
package app.wine.shared.activity;

import android.view.View;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The location prompt's "no": closes it without asking for the permission. */
public class LocationLeftClickListener implements View.OnClickListener {
    public final MainActivity host;
    public final GlobalDialogFragment dialog;

    public LocationLeftClickListener(MainActivity host, GlobalDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissal is all that happens; no permission request is made, so the location permission
        // stays as it was.
        dialog.dismiss();
    }
}
