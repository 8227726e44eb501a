/*
 * Runnable that makes the main activity's full-screen fragment container visible; it does nothing
 * else, so its timing depends entirely on whoever posts it.
 */
package app.wine.shared.activity;

import android.view.View;

import com.zenronix.wine.Activity.MainActivity;

/** After a page has been laid out: the full-screen container shows it. */
public class DelayedShowRunnable implements Runnable {
    public final MainActivity host;

    public DelayedShowRunnable(MainActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.flFragmentContainerFullScreen.setVisibility(View.VISIBLE);
    }
}
