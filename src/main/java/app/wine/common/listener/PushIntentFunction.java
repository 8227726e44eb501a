/*
 * Handles a banner tap: this event is removed from the shared queue by identity, since
 * InAppPushEvent does not override equals, its intent is started if there is one, and then the
 * host shows the next push.
 */
package app.wine.common.listener;

import com.zenronix.wine.Activity.CameraActivity;

import app.wine.common.model.push.InAppPushEvent;
import app.wine.common.util.PushMessageQueue;

/** A tap on the in-app push banner: opens the push's screen and takes the banner away. */
public class PushIntentFunction implements Runnable {
    public final CameraActivity host;
    public final InAppPushEvent event;

    public PushIntentFunction(CameraActivity host, InAppPushEvent event) {
        this.host = host;
        this.event = event;
    }

    @Override
    public void run() {
        PushMessageQueue.messages.remove(event);
        if (event.intent != null) {
            host.startActivity(event.intent);
        }
        host.showInAppPush();
    }
}
