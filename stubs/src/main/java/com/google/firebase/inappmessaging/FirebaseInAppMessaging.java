/*
 * Stand-in for Firebase In-App Messaging, which isn't served: no campaign message is ever shown, so
 * the click listeners are never called. See the README.
 */
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the listener; Firebase registers it for message clicks.
     */
    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
    }
}
