/*
 * Drives the scan loop on the main thread: it starts a DecodeThread, starts the camera preview and
 * requests one frame at a time for that thread's handler. Decode replies come back here. A failure
 * requests the next frame at once; a success stops requesting and passes the Result to the
 * fragment. state records whether a frame request is out (PREVIEW) or not (SUCCESS), and
 * restartPreviewAndDecode reads it so that requests are not doubled.
 */
package app.wine.core.scanner.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zenronix.wine.Fragment.ScanBarcode.WineCardScanFragment;
import com.zenronix.wine.R;

import java.util.Collection;
import java.util.Map;

import app.wine.core.scanner.camera.CameraManager;

/**
 * The scan screen's side of the capture loop (ZXing's capture handler): starts the decode thread
 * and the preview, asks for frames until one decodes, then hands the result to the fragment.
 */
public final class CaptureHandler extends Handler {

    public static final int PREVIEW = 1;
    public static final int SUCCESS = 2;
    /** Set by the fragment when it pauses. */
    public static final int DONE = 3;

    public final WineCardScanFragment fragment;
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public int state;

    public CaptureHandler(WineCardScanFragment fragment, Collection<BarcodeFormat> decodeFormats,
                          Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        // Bound to the main looper, so the decode thread's replies and the fragment's onScanResult
        // run on the UI thread.
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(this, decodeFormats, baseHints, characterSet, cameraManager);
        decodeThread.start();
        // Starting at SUCCESS lets the call below pass its guard and send the first frame request.
        state = SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            state = SUCCESS;
            fragment.onScanResult((Result) message.obj);
        } else if (message.what == R.id.decode_failed) {
            // the frame held no code: decode the next one
            state = PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void restartPreviewAndDecode() {
        // Acts only from SUCCESS: while a request is out (PREVIEW), or once state is DONE, the
        // call does nothing.
        if (state == SUCCESS) {
            state = PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }
}
