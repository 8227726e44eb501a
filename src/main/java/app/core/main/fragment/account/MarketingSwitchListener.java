/*
 * Calls submitProfile on every change of the switch, whichever way it turns; the new state is not
 * passed on, so what gets sent depends on what submitProfile reads from the fragment.
 */
package app.core.main.fragment.account;

import android.widget.CompoundButton;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;

/** The marketing opt-out switch: a change is saved with the profile at once. */
public class MarketingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final MyAccountEditProfileFragment fragment;

    public MarketingSwitchListener(MyAccountEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.submitProfile();
    }
}
