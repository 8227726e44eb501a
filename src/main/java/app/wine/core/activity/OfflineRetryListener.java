/*
 * Retries by dismissing the dialog and calling the host's onResume directly, outside the
 * lifecycle, so whatever onResume checks must be safe to run again while the activity is already
 * resumed.
 */
package app.wine.core.activity;

import android.view.View;

import com.zenronix.wine.Activity.SplashActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The splash's offline dialog: "try again" closes it and runs the start's checks again. */
public class OfflineRetryListener implements View.OnClickListener {
    public final SplashActivity host;
    public final GlobalDialogFragment dialog;

    public OfflineRetryListener(SplashActivity host, GlobalDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        host.onResume();
    }
}
