/*
 * Wraps the legacy android.hardware.Camera for a portrait barcode scan. openDriver opens the
 * camera, picks a preview size and records the screen and preview sizes. startPreview then starts
 * the frames and autofocus, and requestPreviewFrame asks for one frame at a time. The framing
 * rects are computed lazily from the recorded sizes and cached, so they depend on openDriver
 * having run first.
 */
package app.wine.core.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the card scanner (ZXing's capture camera). One instance is shared: the scan
 * screen opens and releases the camera through it, and ViewfinderView draws its framing rect.
 * Preview frames go one at a time to the decode thread, which decodes the part inside the
 * framing rect.
 */
public class CameraManager {

    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    /**
     * Keeps startPreview from starting twice, and requestPreviewFrame from asking for frames
     * before they flow.
     */
    public boolean previewing;
    /** The square the user aligns the code in, in screen pixels. */
    public Rect framingRect;
    /** framingRect in the camera frame's pixels. */
    public Rect framingRectInPreview;
    public AutoFocusManager autoFocusManager;
    /**
     * One callback object serves every frame request; each request overwrites its handler and
     * message code.
     */
    public final PreviewConfig previewCallback = new PreviewConfig();
    public Point screenResolution;
    public Point previewResolution;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** Opens the camera (once) and shows its preview on the given surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, so a second call only rebinds the surface and
        // recomputes the sizes.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none, which becomes an IOException here.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No back camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // portrait screen: the camera's landscape image is turned a quarter
        theCamera.setDisplayOrientation(90);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The screen size in the current orientation, used both to cap the preview size and to
        // place the framing square.
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = theCamera.getParameters();
        // the largest preview size that is not larger than the screen
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Compares pixel areas only, not aspect ratios. Example: on a 1080x1920 screen
                // (2,073,600 px), 1920x1080 is kept over 1280x720, and 2560x1440 is rejected as
                // larger.
                if (size.width * size.height <= screenResolution.x * screenResolution.y
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        // If no size fits, the camera keeps its current preview size.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            theCamera.setParameters(parameters);
        }
        // Read back from the camera rather than taken from best, so it is correct even when no
        // size was set.
        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        // This is in the camera's orientation, which getPreviewRect compares with the screen's to
        // decide whether to swap axes.
        previewResolution = new Point(previewSize.width, previewSize.height);
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            // A new focus loop starts with each preview, after startPreview(), because autofocus
            // needs a running preview.
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    /** The next preview frame goes to the handler as message what (width, height, data). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // setOneShotPreviewCallback delivers only one frame, so the decoder must call this
            // again for each further frame.
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** A centred square, 5/8 of the screen's shorter side; null while no camera is open. */
    public synchronized Rect getFramingRect() {
        // Computed once and cached. A null result isn't cached, so the rect is computed again once
        // the camera is open.
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            // Example: on 1080x1920, side = 1080*5/8 = 675, left = (1080-675)/2 = 202 and top =
            // (1920-675)/2 = 622, giving (202, 622, 877, 1297).
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The framing rect in the camera frame, whose sides are the screen's turned a quarter. */
    public synchronized Rect getPreviewRect() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (frame == null || previewResolution == null) {
                return null;
            }
            // Swaps axes when one of the screen and the preview is portrait and the other
            // landscape.
            boolean turned = (screenResolution.x < screenResolution.y) != (previewResolution.x < previewResolution.y);
            Rect rect = turned ? new Rect(frame.top, frame.left, frame.bottom, frame.right) : new Rect(frame);
            int screenWidth = turned ? screenResolution.y : screenResolution.x;
            int screenHeight = turned ? screenResolution.x : screenResolution.y;
            // Each side is scaled by the preview size over the screen size on its axis. Example:
            // screen 1080x1920 with preview 1280x720 is turned, so (622, 202, 1297, 877) scales by
            // 1280/1920 and 720/1080 to (414, 134, 864, 584).
            rect.left = rect.left * previewResolution.x / screenWidth;
            rect.right = rect.right * previewResolution.x / screenWidth;
            rect.top = rect.top * previewResolution.y / screenHeight;
            rect.bottom = rect.bottom * previewResolution.y / screenHeight;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /** The luminance of the frame's part inside the framing rect; null while no camera is open. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Crops with the cached preview rect, so width and height must be the preview size that
        // rect was computed for.
        Rect rect = getPreviewRect();
        if (rect == null) {
            return null;
        }
        // The final false means the crop isn't mirrored horizontally.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }
}
