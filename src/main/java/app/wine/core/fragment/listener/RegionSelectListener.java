/*
 * Bridges the district list's callbacks to the address form's views.
 */
package app.wine.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;

import core.client.app.fragment.dialog.region.RegionSelectionListener;

/** The address form's district list: hides the list and shows the tapped district in the field. */
public class RegionSelectListener implements RegionSelectionListener {
    private final MyAccountEditProfileAddressFragment fragment;

    public RegionSelectListener(MyAccountEditProfileAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void close() {
        // The panel is only hidden, not removed, so it can be shown again.
        fragment.rlRegion.setVisibility(View.GONE);
    }

    @Override
    public void onRegionSelected(String region) {
        // Only sets the field's text. Hiding the list happens through close.
        fragment.cusRegion.setText(region);
    }
}
