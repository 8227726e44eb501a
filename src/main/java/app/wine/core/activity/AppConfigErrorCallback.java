/*
 * Closes the splash by finishing the host activity, with no flags changed, unlike the 'later'
 * path.
 */
package app.wine.core.activity;

import com.zenronix.wine.Activity.SplashActivity;

/** The splash's update dialog: "update" has opened the store, so the splash closes. */
public class AppConfigErrorCallback implements Runnable {
    public final SplashActivity host;

    public AppConfigErrorCallback(SplashActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.finish();
    }
}
