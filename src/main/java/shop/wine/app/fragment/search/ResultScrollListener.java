/*
 * Pages the search results as the list scrolls. The last row of the host's product list is null
 * while another page is expected. When that row comes into view on a downward scroll, it is
 * removed and the next page is requested with the host's current query.
 */
package shop.wine.app.fragment.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

import java.util.List;

import app.wine.core.util.ApiClient;

/**
 * Paging of the search results: when the user scrolls the loading row (the trailing null) into
 * view, the row is taken out and the next page is asked for; that page brings its own loading row
 * if more remain. The host adds one listener per response, so only the first one that sees the
 * row acts.
 */
public class ResultScrollListener extends RecyclerView.OnScrollListener {

    public final SearchResultHolderFragment fragment;

    public ResultScrollListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, only while isLoadingMore says a loading row is present, and
        // only once a product-list event has arrived.
        if (dy <= 0 || !fragment.isLoadingMore || fragment.productListEvent == null) {
            return;
        }
        List<ProductDetailResponse> products = fragment.productListEvent.getResponse().getProduct();
        // last is -1 for an empty list, which the first test below rules out.
        int last = products.size() - 1;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // For example, 20 products plus the loading row give size 21 and last 20. The request
        // fires once position 20 is visible and still holds null.
        if (last >= 0 && products.get(last) == null && layoutManager.findLastVisibleItemPosition() >= last) {
            // Removing the row and clearing isLoadingMore before the request makes later scroll
            // events, and the other listeners on this list, stop at the checks above.
            products.remove(last);
            recyclerView.getAdapter().notifyItemRemoved(last);
            fragment.isLoadingMore = false;
            // pageIndex counts pages requested. pageSize grows by 20 per page, so from the 20 set
            // by a new search it reaches 40 when page 1 is requested.
            fragment.pageIndex++;
            fragment.pageSize += 20;
            ApiClient.getInstance(fragment.getContext()).searchProducts(fragment.currentQuery, fragment.pageIndex);
        }
    }
}
