/*
 * A click handler for the address form's district field.
 */
package app.wine.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;

/** The address form's district field: opens the list of districts by region. */
public class RegionClickListener implements View.OnClickListener {
    private final MyAccountEditProfileAddressFragment fragment;

    public RegionClickListener(MyAccountEditProfileAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A static helper on the form that takes the form as an argument.
        MyAccountEditProfileAddressFragment.initRegionList(fragment);
    }
}
