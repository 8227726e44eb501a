/*
 * Stand-in for Akamai Bot Manager's CYFMonitor (the vendor's SDK isn't served): collects no sensor
 * data. See the README.
 */
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static void initialize(Application application) {
    }

    public static void initialize(Application application, String key) {
    }
}
