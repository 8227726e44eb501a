/*
 * Runs a repeating focus loop. focus() asks the camera to focus, onAutoFocus schedules the next
 * focus() two seconds later on the main looper, and stop() breaks the loop. stopped is read and
 * written under the object lock, so a focus that finishes after stop() schedules nothing.
 */
package app.wine.core.scanner.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Focuses the camera every two seconds while the preview runs, if it focuses on request. */
public class AutoFocusManager implements Camera.AutoFocusCallback {

    public static final long INTERVAL_MS = 2000L;

    public final Camera camera;
    public final boolean useAutoFocus;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stopped;
    public final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            focus();
        }
    };

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String mode = camera.getParameters().getFocusMode();
        // Only auto and macro modes take autoFocus requests here; in any other mode the loop never
        // starts.
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(mode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(mode);
        // Starts the first cycle at once, so the preview must already be running when this object
        // is built.
        focus();
    }

    public synchronized void focus() {
        if (useAutoFocus && !stopped) {
            camera.autoFocus(this);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (!stopped) {
            handler.postDelayed(focusTask, INTERVAL_MS);
        }
    }

    public synchronized void stop() {
        stopped = true;
        // Drops the pending next focus, and cancels a focus still in progress.
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            camera.cancelAutoFocus();
        }
    }
}
