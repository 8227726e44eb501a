/*
 * Runnable whose one action is to clear the shared static AppState.offlineMode flag, so any code
 * that reads it afterwards sees false.
 */
package app.wine.shared.activity;

import com.zenronix.wine.Activity.MainActivity;

import app.wine.core.util.AppState;

/** The main screen's update dialog: "later" goes on as when no update is due. */
public class AppConfigCallback implements Runnable {
    public final MainActivity host;

    public AppConfigCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Nothing else runs, and no dialog is closed or opened here.
        AppState.offlineMode = false;
    }
}
