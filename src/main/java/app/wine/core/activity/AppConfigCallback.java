/*
 * Only clears the shared offlineMode flag; going on with the start is left to the splash code that
 * runs this.
 */
package app.wine.core.activity;

import com.zenronix.wine.Activity.SplashActivity;

import app.wine.core.util.AppState;

/** The splash's update dialog: "later" goes on with the start as when no update is due. */
public class AppConfigCallback implements Runnable {
    public final SplashActivity host;

    public AppConfigCallback(SplashActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppState.offlineMode = false;
    }
}
