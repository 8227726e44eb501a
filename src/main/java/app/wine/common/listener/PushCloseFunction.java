/*
 * Removes the head of the shared push queue and asks the host to show whatever is now first; on an
 * empty queue poll returns null and nothing is removed.
 */
package app.wine.common.listener;

import com.zenronix.wine.Activity.CameraActivity;

import app.wine.common.util.PushMessageQueue;

/** The in-app push banner's close (or its time running out): shows the next push, if any. */
public class PushCloseFunction implements Runnable {
    public final CameraActivity host;

    public PushCloseFunction(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        PushMessageQueue.messages.poll();
        host.showInAppPush();
    }
}
