/*
 * Attaches the host's banner view to its push container, full width and top-aligned, then
 * schedules PushCloseFunction on pushHandler after 5000 ms.
 */
package app.wine.common.listener;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.zenronix.wine.Activity.CameraActivity;

/** Puts the in-app push banner at the top of the screen; it closes itself after 5 seconds. */
public class PushShowRunnable implements Runnable {
    public final CameraActivity host;

    public PushShowRunnable(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        // If either view is absent, nothing is shown and no close is scheduled, so the queue does
        // not move on from here.
        if (host.pushContainer == null || host.inAppPushView == null) {
            return;
        }
        host.pushContainer.addView(host.inAppPushView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        host.pushHandler.postDelayed(new PushCloseFunction(host), 5000);
    }
}
