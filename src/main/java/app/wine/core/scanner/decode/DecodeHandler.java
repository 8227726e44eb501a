/*
 * Runs on the decode thread's looper and turns each frame message into exactly one reply to the
 * capture handler. The camera manager turns the frame into a luminance source. A HybridBinarizer
 * over that source makes the bitmap, which goes to a MultiFormatReader configured once with the
 * thread's hints. After a quit message, everything still queued is ignored.
 */
package app.wine.core.scanner.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zenronix.wine.R;

import java.util.Map;

import app.wine.core.scanner.camera.CameraManager;

/**
 * Decodes the frames sent to the decode thread (R.id.decode: arg1 width, arg2 height, obj the
 * frame) and answers the capture handler with decode_succeeded (the Result) or decode_failed.
 * R.id.quit ends the thread.
 */
public final class DecodeHandler extends Handler {

    public final Handler captureHandler;
    public final CameraManager cameraManager;
    public final MultiFormatReader reader = new MultiFormatReader();
    public boolean running = true;

    public DecodeHandler(Handler captureHandler, CameraManager cameraManager, Map<DecodeHintType, Object> hints) {
        // Binds to the looper of the thread running the constructor, so it must be built on the
        // decode thread after Looper.prepare, as DecodeThread.run does.
        super(Looper.myLooper());
        this.captureHandler = captureHandler;
        this.cameraManager = cameraManager;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    public void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // A null source skips decoding and falls through to decode_failed, so the capture loop
        // still asks for the next frame.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // decodeWithState keeps the readers that setHints set up in the constructor;
                // decode(image) would reset the hints for every frame.
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // no code in this frame
            } finally {
                // Runs after success and failure alike, so no reader state carries into the next
                // frame.
                reader.reset();
            }
        }
        // One reply per frame keeps the capture loop alive; without a reply the loop would stall
        // waiting for it.
        if (rawResult != null) {
            Message.obtain(captureHandler, R.id.decode_succeeded, rawResult).sendToTarget();
        } else {
            Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
        }
    }
}
