/*
 * Stand-in for Firebase Crashlytics: the served versions (18.4.3, 19.3.0) need firebase-sessions
 * with its coroutines and datastore, a newer firebase-common than firebase-messaging 22.0.0's, and
 * the build id that the Crashlytics Gradle plugin writes. Nothing is reported. See the README.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the flag; Crashlytics turns report collection on or off.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }
}
