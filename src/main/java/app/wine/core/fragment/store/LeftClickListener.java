/*
 * Pops the top entry of the parent fragment manager's back stack; with an empty stack nothing
 * happens.
 */
package app.wine.core.fragment.store;

import android.view.View;

import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferFragment;

/** The in-store offers' top bar back button: closes the page. */
public class LeftClickListener implements View.OnClickListener {
    private final InStoreFeatureOfferFragment fragment;

    public LeftClickListener(InStoreFeatureOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
