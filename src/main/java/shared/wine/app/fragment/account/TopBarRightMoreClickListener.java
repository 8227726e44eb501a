/*
 * Starts the share flow for the product page's current product: the loading overlay goes up, then
 * a share link is requested for the product's code.
 */
package shared.wine.app.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

import app.wine.core.fragment.product.ShareClickListener;

/** The share icon of the product page's top bar: asks for the product's share link. */
public class TopBarRightMoreClickListener implements View.OnClickListener {
    private final PointRedemptionProductDetailFragment fragment;

    public TopBarRightMoreClickListener(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no product loaded there is no code to share, so the tap is dropped and no overlay
        // is shown.
        if (fragment.isClickBlocked() || fragment.product == null) {
            return;
        }
        fragment.showLoadingOverlay();
        ShareClickListener.requestShareLink(v.getContext(), fragment.product.getCode());
    }
}
