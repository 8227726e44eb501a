/*
 * Firebase in-app message click hook that ignores both the message and the chosen action.
 */
package app.wine.shared.util;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.Action;

/**
 * Clicks on Firebase in-app messages (MainActivity registers it): the SDK itself opens the
 * action's link, so the app has nothing more to do.
 */
public class InAppMessageClickListener implements FirebaseInAppMessagingClickListener {
    /**
     * Neither argument is read, and nothing is stored, posted or started.
     */
    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
    }
}
