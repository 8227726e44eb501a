/*
 * Clears offlineMode before starting the main activity, so the main screen starts with offline
 * mode off.
 */
package app.wine.core.activity;

import com.zenronix.wine.Activity.SplashActivity;

import app.wine.core.util.AppState;

/** The update dialog shown on a retry: "later" goes on to the main screen. */
public class ResumeCallback implements Runnable {
    public final SplashActivity host;

    public ResumeCallback(SplashActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        AppState.offlineMode = false;
        host.startMainActivity();
    }
}
