/*
 * Finishes the splash host and changes no shared state, the same action as AppConfigErrorCallback.
 */
package app.wine.core.activity;

import com.zenronix.wine.Activity.SplashActivity;

/** The update dialog shown on a retry: "update" has opened the store, so the splash closes. */
public class ResumeErrorCallback implements Runnable {
    public final SplashActivity host;

    public ResumeErrorCallback(SplashActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.finish();
    }
}
