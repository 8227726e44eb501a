/*
 * When run, it only hides the loading overlay and does nothing else, so the reviews must already
 * be bound by then.
 */
package app.wine.core.fragment.product;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;

/** Once the reviews are in place: the page is shown without the loading overlay. */
public class ReviewTabShowTask implements Runnable {
    private final ProductDetailFragment fragment;

    public ReviewTabShowTask(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoadingOverlay();
    }
}
