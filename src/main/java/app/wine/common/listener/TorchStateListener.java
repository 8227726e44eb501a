/*
 * Routes each decoded scanner result: empty text is ignored, and anything else pauses the capture
 * manager. Web addresses, and codes starting with the host's media link prefix, go to
 * loadTransparentUrl. All other text is sent as a promotion enrolment request while loading is
 * shown.
 */
package app.wine.common.listener;

import android.text.TextUtils;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zenronix.wine.Activity.CameraActivity;
import com.zenronix.wine.Rest.Event.StorePromotionEnrolmentResponseEvent;

import java.util.List;

import app.wine.core.rest.callback.EventCallback;
import app.wine.core.util.ApiClient;

/**
 * The QR scanner's results: a web address opens in the screen's web view; any other code is a
 * store's promotion code, which enrols the member (StorePromotionEnrolmentResponseEvent, from the
 * camera). Scanning pauses until the result has been dealt with.
 */
public class TorchStateListener implements BarcodeCallback {
    public final CameraActivity host;

    public TorchStateListener(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String code = result.getText();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (host.captureManager != null) {
            host.captureManager.onPause();
        }
        if (code.startsWith("http://") || code.startsWith("https://")
                || (!TextUtils.isEmpty(host.mediaLinkPrefix) && code.startsWith(host.mediaLinkPrefix))) {
            host.loadTransparentUrl(code);
            return;
        }
        host.showLoading();
        StorePromotionEnrolmentResponseEvent event = new StorePromotionEnrolmentResponseEvent();
        // The event is marked as coming from the camera before the request goes out, and the code
        // is trimmed, so surrounding whitespace never reaches the service.
        event.setFromCamera(true);
        ApiClient apiClient = ApiClient.getInstance(host);
        apiClient.enqueue(apiClient.service.getStorePromotionEnrolment(code.trim()), new EventCallback<>(event));
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
