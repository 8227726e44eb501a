/*
 * Listens to the results list's scroll state and reads the fully visible card from the given
 * layout manager. It logs one preview event per product. The "already logged" mark is kept on the
 * product object in fragment.displayedProducts, so it lasts as long as that object does.
 */
package common.app.core.fragment.scanandbuy;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuyResultFragment;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import app.wine.core.util.Analytics;

/**
 * The camera search's result cards: when a swipe settles on a card not previewed before, the
 * preview is logged once for that product (the first card is logged when it first shows).
 */
public class ResultScrollListener extends RecyclerView.OnScrollListener {

    public final ScanAndBuyResultFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ResultScrollListener(ScanAndBuyResultFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a settled list is looked at; drags and flings in progress are ignored.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // NO_POSITION (-1) comes back when no card is fully visible. The bounds check skips it,
        // and also skips a position the list no longer holds.
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position >= 0 && position < fragment.displayedProducts.size()) {
            ProductDetailResponse product = fragment.displayedProducts.get(position);
            // The flag is set before logging, so settling again on the same card logs nothing.
            // Example: swipe to card 2 logs it; swipe back to card 1, already flagged when first
            // shown, logs nothing.
            if (!product.isFb_scan_product_preview()) {
                product.setFb_scan_product_preview(true);
                String action = "scan_product_preview";
                Analytics.logEvent(fragment.getActivity(), action, Analytics.createBundle("Interaction", action, product.getProductNameForGA()));
            }
        }
    }
}
