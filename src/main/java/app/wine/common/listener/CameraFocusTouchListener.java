/*
 * Triggers a one-shot autofocus of the host's camera when a touch on the preview ends, and ignores
 * the focus result.
 */
package app.wine.common.listener;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import com.zenronix.wine.Activity.CameraActivity;

/** The camera preview: a tap focuses the camera. */
public class CameraFocusTouchListener implements View.OnTouchListener {
    public final CameraActivity host;

    public CameraFocusTouchListener(CameraActivity host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger lifting counts, so a drag starts one focus, not many, and a null camera
        // skips it.
        if (event.getAction() == MotionEvent.ACTION_UP && host.camera != null) {
            try {
                host.camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                    }
                });
            } catch (RuntimeException e) {
                // autoFocus throws RuntimeException when the camera cannot focus at that moment;
                // it is only logged, and the method still returns true, consuming every touch.
                e.printStackTrace();
            }
        }
        return true;
    }
}
