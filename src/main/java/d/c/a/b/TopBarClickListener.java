/*
 * Hands the tap to the host's onBackPressed, so any back handling the activity overrides also
 * applies to the top bar button.
 */
package d.c.a.b;

import android.app.Activity;
import android.view.View;

/** The top bar's back button: goes back as the system back key does. */
public class TopBarClickListener implements View.OnClickListener {
    public final Activity host;

    public TopBarClickListener(Activity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onBackPressed();
    }
}
