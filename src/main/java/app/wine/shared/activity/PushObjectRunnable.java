/*
 * Runnable that takes the pending push out of AppState, turns its action type and action into the
 * pending deep link, and then posts LoginFlowEvent so the flow opens it.
 */
package app.wine.shared.activity;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.Model.PushObject;

import org.greenrobot.eventbus.EventBus;

import app.wine.core.util.AppState;
import app.wine.shared.event.bus.LoginFlowEvent;

/**
 * A tapped push (AppState.pendingPush): its section and target open as a deep link would, and the
 * login flow goes on to its next step.
 */
public class PushObjectRunnable implements Runnable {
    public final MainActivity host;

    public PushObjectRunnable(MainActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        PushObject push = AppState.pendingPush;
        // Cleared before use so the same push is not handled twice if this runs again.
        AppState.pendingPush = null;
        // A missing push or a null or empty action type records no link; the action is passed
        // through as the target without checks.
        if (push != null && push.getActionType() != null && !push.getActionType().isEmpty()) {
            AppState.pendingDeepLink = new DeepLinkObject(push.getActionType(), push.getAction());
        }
        // Posted whether or not a link was recorded.
        EventBus.getDefault().post(new LoginFlowEvent());
    }
}
