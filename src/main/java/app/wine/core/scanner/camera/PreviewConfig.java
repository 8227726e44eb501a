/*
 * Delivers one camera preview frame to a waiting handler: a caller sets previewHandler and
 * previewMessage, the next frame goes out with its size, and the callback then disarms itself
 * until it is armed again.
 */
package app.wine.core.scanner.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Receives one preview frame and sends it to previewHandler as previewMessage, with the frame's
 * width and height as arg1 and arg2. Cleared handlers get nothing.
 */
public class PreviewConfig implements Camera.PreviewCallback {

    public Handler previewHandler;
    public int previewMessage;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler handler = previewHandler;
        if (handler != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            previewHandler = null;
        }
    }
}
