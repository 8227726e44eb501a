/*
 * Owns the decoding thread. The constructor merges the hints, run gives the thread a looper and a
 * DecodeHandler, and getHandler lets other threads wait for that handler before posting frames to
 * it. The latch is the hand-off between run and getHandler.
 */
package app.wine.core.scanner.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.wine.core.scanner.camera.CameraManager;

/** The thread that decodes preview frames, through its DecodeHandler. */
public final class DecodeThread extends Thread {

    /** Where results go (the capture handler). */
    public final Handler captureHandler;
    public final CameraManager cameraManager;
    /**
     * A copy keyed by DecodeHintType, so baseHints itself is not changed here.
     */
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public Handler handler;

    /** Null formats: every format ZXing reads. */
    public DecodeThread(Handler captureHandler, Collection<BarcodeFormat> decodeFormats,
                        Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.captureHandler = captureHandler;
        this.cameraManager = cameraManager;
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        if (decodeFormats != null) {
            // Set after putAll, so these override any POSSIBLE_FORMATS or CHARACTER_SET in
            // baseHints; a null argument leaves the base value in place.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    /** Waits until the thread has made its handler. */
    public Handler getHandler() {
        try {
            // Blocks the caller until run counts down; once it has, later calls return at once.
            // The latch also makes the handler written in run visible to the calling thread.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        // Must come before the handler is made, since the handler binds to this thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(captureHandler, cameraManager, hints);
        handlerInitLatch.countDown();
        // Stays here processing messages until R.id.quit makes DecodeHandler quit the looper; then
        // run returns and the thread ends.
        Looper.loop();
    }
}
