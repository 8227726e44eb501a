/*
 * Picks one of two screens for the shared cellar's prompt. The choice uses the isMgmCallback flag
 * given at construction and the fragment's regComplete flag, which is read at click time. Each
 * path leaves a marker in AppState for the next screen: pendingRefBundle on the registration path
 * and refLoginSecondary on the login path.
 */
package app.wine.core.fragment.mgm;

import android.os.Bundle;
import android.view.View;

import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.Login.RegistrationWithoutMemberCardFragment;
import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;

import app.wine.core.util.AppState;

/**
 * The link in the shared cellar's sign-in prompt. Opened with the referrer's invite code and not
 * registered yet: registration with that code, keeping the cellar's arguments so that the cellar
 * opens again once registration is complete (RegistrationCompletedFragment). Otherwise: login,
 * after which LoginFragment posts RefLoginEvent and the cellar drops its prompt.
 */
public class ReferrerCellarLinkListener implements View.OnClickListener {
    private final MgmReferrerCellarFragment fragment;
    private final boolean isMgmCallback;

    public ReferrerCellarLinkListener(MgmReferrerCellarFragment fragment, boolean isMgmCallback) {
        this.fragment = fragment;
        this.isMgmCallback = isMgmCallback;
    }

    @Override
    public void onClick(View v) {
        if (isMgmCallback && !fragment.regComplete) {
            // Saved before the registration screen is pushed, so the cellar can be rebuilt from
            // these arguments afterwards.
            AppState.pendingRefBundle = fragment.getArguments();
            RegistrationWithoutMemberCardFragment registration = new RegistrationWithoutMemberCardFragment();
            Bundle arguments = new Bundle();
            arguments.putString("invite_code", fragment.code);
            registration.setArguments(arguments);
            fragment.addFragment(registration);
        } else {
            AppState.refLoginSecondary = true;
            fragment.addFragment(new LoginFragment());
        }
    }
}
