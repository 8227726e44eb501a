/*
 * Starts a capture unless one is already running or no camera is open; capturing is set here and
 * never cleared in this class, so another shot needs the host to reset it.
 */
package app.wine.common.listener;

import android.view.View;

import com.zenronix.wine.Activity.CameraActivity;

/** The shutter: takes one picture at a time; the activity's picture callback handles it. */
public class CaptureClickListener implements View.OnClickListener {
    public final CameraActivity host;

    public CaptureClickListener(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.capturing || host.camera == null) {
            return;
        }
        host.capturing = true;
        host.camera.takePicture(null, null, host.pictureCallback);
    }
}
