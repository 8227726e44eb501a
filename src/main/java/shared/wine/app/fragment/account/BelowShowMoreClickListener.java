/*
 * Advances the fragment's review page counter and requests that page for the current product.
 */
package shared.wine.app.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

/** "Show more" under the reviews: loads their next page. */
public class BelowShowMoreClickListener implements View.OnClickListener {
    private final PointRedemptionProductDetailFragment fragment;

    public BelowShowMoreClickListener(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The counter is raised before the request, so the call asks for the following page: from
        // page 1 it requests page 2.
        fragment.reviewPage++;
        PointRedemptionProductDetailFragment.requestProductReviews(fragment, fragment.productCode, fragment.reviewPage);
    }
}
