/*
 * Closes the offer detail by popping the latest entry of the parent fragment manager's back stack.
 */
package app.common.core.fragment.storefeature;

import android.view.View;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;

/** The offer detail's close button: closes the page. */
public class CloseClickListener implements View.OnClickListener {
    private final InStoreFeatureOfferDetailFragment fragment;

    public CloseClickListener(InStoreFeatureOfferDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // popBackStack runs asynchronously, and it does nothing when the back stack is empty.
        fragment.getParentFragmentManager().popBackStack();
    }
}
