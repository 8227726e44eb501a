/*
 * Increments reviewPage before the request, so the stored number is the page just asked for; for
 * example, page 1 becomes 2 and page 2 is fetched.
 */
package app.wine.core.fragment.product;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

/** "Show more" under the reviews: loads their next page. */
public class ShowMoreReviewsListener implements View.OnClickListener {
    private final ProductDetailFragment fragment;

    public ShowMoreReviewsListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reviewPage++;
        ProductDetailFragment.loadProductReviews(fragment, fragment.productCode, fragment.reviewPage);
    }
}
