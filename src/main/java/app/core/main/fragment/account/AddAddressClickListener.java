/*
 * Opens the address form with a mode and title chosen by the noAddress flag fixed at construction,
 * then adds the form through the edit-profile fragment.
 */
package app.core.main.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;
import com.zenronix.wine.R;

/**
 * The edit-profile screen's add-address row: a new delivery address (mode 3), or the contact
 * address (mode 1) when the address book holds neither kind.
 */
public class AddAddressClickListener implements View.OnClickListener {
    private final MyAccountEditProfileFragment fragment;
    /**
     * Fixed when the row is built; if the address book changes later, the listener keeps the old
     * answer until it is rebuilt.
     */
    private final boolean noAddress;

    public AddAddressClickListener(MyAccountEditProfileFragment fragment, boolean noAddress) {
        this.fragment = fragment;
        this.noAddress = noAddress;
    }

    @Override
    public void onClick(View v) {
        MyAccountEditProfileAddressFragment form = new MyAccountEditProfileAddressFragment();
        // Example: an empty address book gives noAddress true, so the form opens in mode 1 with
        // the contact-address title.
        if (noAddress) {
            form.mode = 1;
            form.title = fragment.getString(R.string.editProfile_placeholder_edit_contact_address);
        } else {
            form.mode = 3;
            form.title = fragment.getString(R.string.editProfile_placeholder_add_delivery_address);
        }
        fragment.addFragment(form);
    }
}
