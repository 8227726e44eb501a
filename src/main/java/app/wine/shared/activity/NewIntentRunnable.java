/*
 * Runnable that reads an incoming Intent, records a push payload and/or a deep link in AppState's
 * pending fields, and then posts LoginFlowEvent so the flow picks them up. The push check and the
 * link check run independently, so one intent can set both fields.
 */
package app.wine.shared.activity;

import android.content.Intent;
import android.net.Uri;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.Model.PushObject;

import org.greenrobot.eventbus.EventBus;

import app.wine.core.util.AppState;
import app.wine.shared.event.bus.LoginFlowEvent;

/**
 * An intent that reached the running main screen (a push, a ww:// or wwuat:// link with host
 * "section=TYPE&target=ID", or an https app link): kept as the pending push or deep link, which
 * the login flow then opens.
 */
public class NewIntentRunnable implements Runnable {
    public final MainActivity host;
    public final Intent intent;

    public NewIntentRunnable(MainActivity host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public void run() {
        // Extras are copied as given; a missing actionType or action leaves that field null.
        if (intent.getBooleanExtra("isPush", false)) {
            PushObject push = new PushObject();
            push.setActionType(intent.getStringExtra("actionType"));
            push.setAction(intent.getStringExtra("action"));
            AppState.pendingPush = push;
        }
        Uri data = intent.getData();
        // Non-VIEW actions, a null data Uri or a null scheme skip link parsing entirely; scheme
        // checks ignore case.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && data.getScheme() != null) {
            String scheme = data.getScheme();
            if (scheme.equalsIgnoreCase("ww") || scheme.equalsIgnoreCase("wwuat")) {
                String[] parts = data.getHost() == null ? new String[0] : data.getHost().split("&");
                // A host without '&' gives one part and records no link; parts after the second
                // are ignored.
                if (parts.length > 1) {
                    // replace removes the key wherever it appears, so a part without the key is
                    // used unchanged.
                    AppState.pendingDeepLink = new DeepLinkObject(parts[0].replace("section=", ""), parts[1].replace("target=", ""));
                }
            } else if (scheme.equalsIgnoreCase("https")) {
                // An https link keeps the whole URI string rather than a section and target.
                AppState.pendingDeepLink = new DeepLinkObject(data.toString());
            }
        }
        // Posted even when nothing was recorded, so the flow always gets a chance to advance.
        EventBus.getDefault().post(new LoginFlowEvent());
    }
}
