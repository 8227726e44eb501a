/*
 * Click listener that dismisses its dialog and opens the system notification settings page for
 * this app's package.
 */
package app.wine.shared.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The notifications prompt's "allow": opens the app's notification settings. */
public class PushAllowListener implements View.OnClickListener {
    public final MainActivity host;
    public final GlobalDialogFragment dialog;

    public PushAllowListener(MainActivity host, GlobalDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent settings = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The settings screen uses this package extra to pick which app's page to open.
        settings.putExtra(Settings.EXTRA_APP_PACKAGE, host.getPackageName());
        host.startActivity(settings);
    }
}
