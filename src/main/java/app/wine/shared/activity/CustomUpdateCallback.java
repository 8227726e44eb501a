/*
 * Runnable whose only action is to reset the shared static AppState.offlineMode flag to false.
 */
package app.wine.shared.activity;

import com.zenronix.wine.Activity.MainActivity;

import app.wine.core.util.AppState;

/** The update dialog of a custom update notice: "later" goes on as when no update is due. */
public class CustomUpdateCallback implements Runnable {
    public final MainActivity host;

    public CustomUpdateCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Same single step as the other update callback, so code reading the flag cannot tell
        // which one ran.
        AppState.offlineMode = false;
    }
}
