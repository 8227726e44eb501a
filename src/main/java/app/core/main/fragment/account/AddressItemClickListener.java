/*
 * Opens the address form for one row of the edit-profile address list: the listener keeps the
 * fragment, the shared list and the row's index, and on a click it reads the entry, fills a new
 * form fragment with that entry, a mode and a title, and has the fragment push the form.
 */
package app.core.main.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;

import java.util.ArrayList;

/**
 * An address row of the edit-profile screen: opens the address form on that address, the
 * contact address in mode 0, a delivery address in mode 2 (which offers delete).
 */
public class AddressItemClickListener implements View.OnClickListener {
    private final MyAccountEditProfileFragment fragment;
    private final ArrayList<AddressBookResponse.AddressesBean> addresses;
    private final int index;

    public AddressItemClickListener(MyAccountEditProfileFragment fragment, ArrayList<AddressBookResponse.AddressesBean> addresses, int index) {
        this.fragment = fragment;
        this.addresses = addresses;
        // The index is resolved only at click time, so the list must still hold an entry at that
        // position then; a shorter list throws IndexOutOfBoundsException.
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AddressBookResponse.AddressesBean address = addresses.get(index);
        MyAccountEditProfileAddressFragment form = new MyAccountEditProfileAddressFragment();
        form.address = address;
        if (address.isIsContactAddress()) {
            form.mode = 0;
            form.title = fragment.getString(R.string.editProfile_placeholder_edit_contact_address);
        } else {
            form.mode = 2;
            form.title = fragment.getString(R.string.profile_label_address_delivery);
        }
        fragment.addFragment(form);
    }
}
