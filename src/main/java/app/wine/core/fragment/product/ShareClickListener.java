/*
 * Turns a tap on the share icon into a share-link request. The click path drops blocked clicks and
 * pages with no product loaded, shows the overlay, and then calls the static requestShareLink.
 * Other callers can use that method without a listener. The reply is not returned here; it is
 * delivered as a ShareLinkEvent.
 */
package app.wine.core.fragment.product;

import android.content.Context;
import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Rest.Event.ShareLinkEvent;

import app.wine.core.rest.callback.EventCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.RequestParams;

/** The share icon of the product page's top bar: asks for the product's share link. */
public class ShareClickListener implements View.OnClickListener {
    private final ProductDetailFragment fragment;

    public ShareClickListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a product there is no code to send, so the tap is ignored and no overlay
        // appears.
        if (fragment.isClickBlocked() || fragment.product == null) {
            return;
        }
        fragment.showLoadingOverlay();
        requestShareLink(v.getContext(), fragment.product.getCode());
    }

    /** The share link of a product (socialSharing/getShareLink); the reply is a ShareLinkEvent. */
    public static void requestShareLink(Context context, String productCode) {
        ApiClient api = ApiClient.getInstance(context);
        // The body names the item kind, PRODUCT, and its code; RequestParams.header is the shared
        // header sent alongside it.
        RequestParams params = new RequestParams().put("type", "PRODUCT").put("code", productCode);
        api.enqueue(api.apiService.getShareLink(RequestParams.header, params.build()),
                new ResponseCallback<>(new EventCallback<>(new ShareLinkEvent())));
    }
}
