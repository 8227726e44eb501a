/*
 * Makes a text span that starts the single sign-on hand-off to the donation web page.
 */
package d.c.a.f.p;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zenronix.wine.Fragment.PointDonation.PointDonationFragment;

import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;

/**
 * The link of the point donation page for an e-shopper, who donates on the shop's web page: asks
 * for a one-time sign-on token for that page; the page's OneTimeSSOTokenResponseEvent handler
 * opens it (pending SSO action "point_donation").
 */
public class EShopperSpan extends ClickableSpan {
    private final PointDonationFragment fragment;

    public EShopperSpan(PointDonationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // Set before the request goes out, so the pending action is in place whenever the token
        // reply arrives.
        AppState.pendingSsoAction = "point_donation";
        // The loading indicator covers the page while the token is requested.
        fragment.showLoading("PointDonation");
        ApiClient apiClient = ApiClient.getInstance(widget.getContext());
        // The request parameters are built from the donation page's base URL. The callback turns
        // the reply into the response event that the page handles.
        apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(ViewUtils.buildSsoParams(PointDonationFragment.baseUrl)),
                new OneTimeSSOTokenCallback());
    }
}
