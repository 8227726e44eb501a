/*
 * Ends the loading state the scanner started for a scanned address once the web view reports the
 * page finished; the super call keeps the default handling.
 */
package app.wine.common.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenronix.wine.Activity.CameraActivity;

/** The camera screen's web view for scanned addresses: loading ends when the page has loaded. */
public class TransparentWebViewClient extends WebViewClient {
    public final CameraActivity host;

    public TransparentWebViewClient(CameraActivity host) {
        this.host = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.hideLoading();
    }
}
