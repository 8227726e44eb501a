/*
 * Opens the redemption quantity sheet as a child of the product page. It passes the page's QR code
 * event and the fragment that should receive the result.
 */
package shared.wine.app.fragment.account;

import android.view.View;

import com.zenronix.wine.Dialog.PointsRedemptionBottomSheetDialogFragment;
import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

import app.wine.core.fragment.BaseFragment;

/**
 * Redeem on a redemption product: opens the quantity sheet for the product's redemption item; the
 * sheet's PointsRedemptionEvent names source, which then shows the redemption QR code.
 */
public class RedeemClickListener implements View.OnClickListener {
    private final PointRedemptionProductDetailFragment fragment;
    private final BaseFragment source;

    public RedeemClickListener(PointRedemptionProductDetailFragment fragment, BaseFragment source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // When the fragment reports that clicks are blocked, the tap does nothing and no sheet is
        // created.
        if (fragment.isClickBlocked()) {
            return;
        }
        PointsRedemptionBottomSheetDialogFragment sheet = new PointsRedemptionBottomSheetDialogFragment();
        sheet.redeemEvent = fragment.qrCodeEvent;
        sheet.userInfo = source;
        // Showing the sheet through the child fragment manager ties it to the product page's
        // lifecycle, and the tag names it within that manager.
        sheet.show(fragment.getChildFragmentManager(), "PointsRedemptionBottomSheetDialogFragment");
    }
}
