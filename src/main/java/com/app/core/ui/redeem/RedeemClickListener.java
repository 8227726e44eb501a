/*
 * Routes the redeem button's tap to the QR fragment's close handling.
 */
package com.app.core.ui.redeem;

import android.view.View;

import com.zenronix.wine.Fragment.QRCard.QRFragment;

/** The redeem button under a redemption QR code: leaves the code the way the close icon does. */
public class RedeemClickListener implements View.OnClickListener {
    private final QRFragment fragment;

    public RedeemClickListener(QRFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Delegates to QRFragment.ivClose; the clicked view itself is not used.
        fragment.ivClose();
    }
}
