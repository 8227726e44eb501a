/*
 * Runs the card scanner's DecodeThread against Robolectric's camera. A main-looper handler
 * collects the thread's replies. nextAnswer asks for a preview frame, feeds it in and waits for
 * one reply. The test sends a plain grey frame and expects decode_failed, then sends the same
 * frame with a QR code drawn into the preview square and expects that code's text.
 */
package app.wine.core.scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenronix.wine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wine.core.scanner.camera.CameraManager;
import app.wine.core.scanner.decode.DecodeThread;

/** The card scanner's decode loop on the camera's preview frames (the camera is Robolectric's). */
@RunWith(RobolectricTestRunner.class)
public class CardScanDecodeTest {

    /**
     * Replies are copied on arrival, because Android recycles a Message after handleMessage
     * returns.
     */
    private final List<Message> answers = new ArrayList<>();

    private Message nextAnswer(CameraManager cameraManager, DecodeThread thread, byte[] frame) throws InterruptedException {
        // Cleared so that each call returns the reply to its own frame.
        answers.clear();
        // Routes the next preview frame to the decode thread's handler as R.id.decode.
        // invokePreviewCallback then delivers that frame.
        cameraManager.requestPreviewFrame(thread.getHandler(), R.id.decode);
        shadowOf(cameraManager.camera).invokePreviewCallback(frame);
        // Polls up to 200 times at 20 ms, about four seconds, idling the main looper so the decode
        // thread's replies reach the capture handler. answers.get(0) throws if none came.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }

    @Test
    public void aFrameShowingTheCardsQrCodeGivesItsText() throws Exception {
        CameraManager cameraManager = new CameraManager(RuntimeEnvironment.getApplication());
        cameraManager.openDriver(null);
        cameraManager.startPreview();
        Handler captureHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Message.obtain(message) makes a copy, so the stored reply outlives the recycled
                // original.
                answers.add(Message.obtain(message));
            }
        };
        // The capture handler is the only collaborator the decode path needs here; the other
        // arguments are null.
        DecodeThread thread = new DecodeThread(captureHandler, null, null, null, cameraManager);
        thread.start();

        // a grey frame (Y plane then chroma), then the same frame with the QR code in the square
        int width = cameraManager.previewResolution.x;
        int height = cameraManager.previewResolution.y;
        // Width times height luma bytes, then half as many chroma bytes. A 640x480 preview gives
        // 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Every byte is 200, a uniform grey with no code in it, so decoding fails.
        Arrays.fill(frame, (byte) 200);
        assertEquals(R.id.decode_failed, nextAnswer(cameraManager, thread, frame).what);

        // The square the scanner decodes from, in preview pixel coordinates.
        Rect square = cameraManager.getPreviewRect();
        int side = Math.min(square.width(), square.height());
        // The code is rendered at the square's full side, so one matrix cell maps to one frame
        // pixel.
        BitMatrix code = new QRCodeWriter().encode("8800123456", BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Only luma bytes in the square change: row top+y times width, plus left+x. Dark
                // cells become 0 and light cells 255.
                frame[(square.top + y) * width + square.left + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        Message answer = nextAnswer(cameraManager, thread, frame);
        assertEquals(R.id.decode_succeeded, answer.what);
        assertEquals("8800123456", ((Result) answer.obj).getText());

        // R.id.quit ends the decode thread's loop, and join waits at most 500 ms for it to stop.
        Message.obtain(thread.getHandler(), R.id.quit).sendToTarget();
        thread.join(500L);
    }
}
