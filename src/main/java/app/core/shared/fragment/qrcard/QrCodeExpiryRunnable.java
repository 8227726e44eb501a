/*
 * Reveals rlRefresh and leaves the code view unchanged; because it touches a view, it must run on
 * the main thread while the fragment's view still exists.
 */
package app.core.shared.fragment.qrcard;

import android.view.View;

import com.zenronix.wine.Fragment.QRCard.BurnPointsDoneFragment;

/** Runs when the burn-points QR code has expired: shows the refresh overlay over the code. */
public class QrCodeExpiryRunnable implements Runnable {
    private final BurnPointsDoneFragment fragment;

    public QrCodeExpiryRunnable(BurnPointsDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.rlRefresh.setVisibility(View.VISIBLE);
    }
}
