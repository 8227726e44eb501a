package app.wine.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;

/** The address form's close button: acts as back (closes the district list first). */
public class BackClickListener implements View.OnClickListener {
    private final MyAccountEditProfileAddressFragment fragment;

    public BackClickListener(MyAccountEditProfileAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
