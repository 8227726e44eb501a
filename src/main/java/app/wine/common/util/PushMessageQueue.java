/*
 * Keeps one static, unsynchronized LinkedList shared by every screen, so it must only be touched
 * from one thread; the push runnables poll it and remove from it.
 */
package app.wine.common.util;

import java.util.LinkedList;

import app.wine.common.model.push.InAppPushEvent;

/**
 * The pushes that arrived while the app was open (InsiderFirebaseMessagingService), oldest first,
 * for the screens that show them as an in-app banner.
 */
public class PushMessageQueue {
    public static final LinkedList<InAppPushEvent> messages = new LinkedList<>();

    public static boolean isEmpty() {
        return messages.isEmpty();
    }
}
