/*
 * A click handler that hides the e-stamp list's login banner, marks that a login was asked for,
 * and opens the login page over the list.
 */
package app.wine.core.fragment.estamp;

import android.view.View;

import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;
import com.zenronix.wine.Fragment.Login.LoginFragment;

import app.wine.core.util.AppState;

/** The login button of the e-stamp list's login banner (shown when a guest taps redeem). */
public class EStampLoginClickListener implements View.OnClickListener {
    private final EStampCampaginListMainFragment fragment;

    public EStampLoginClickListener(EStampCampaginListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The banner is hidden first, so it is gone when the user returns from the login page.
        fragment.lleStampLogin.setVisibility(View.GONE);
        // Sets the shared flag before the login page opens.
        AppState.loginRequested = true;
        // Opens the login page in the list's container, so back returns to the list.
        fragment.addFragment(new LoginFragment());
    }
}
