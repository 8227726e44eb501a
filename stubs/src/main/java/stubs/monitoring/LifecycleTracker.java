/*
 * Stand-in for the same monitoring agent's injected lifecycle hooks (d.h.a.c.a in the first
 * commit). The agent can't be had here: every hook does nothing. See the README.
 */
package stubs.monitoring;

import android.app.Activity;
import android.app.Application;

public final class LifecycleTracker {
    private LifecycleTracker() {
    }

    public static void onCreate(Application application) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPostResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
