/*
 * Sets AppState.loginRequested before pushing LoginFragment, so the flag is already set when the
 * login screen starts; this class never clears it.
 */
package app.wine.core.fragment.redemption;

import android.view.View;

import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;

import app.wine.core.util.AppState;

/** The login button of the points redemption catalogue for a logged-out user. */
public class LoginClickListener implements View.OnClickListener {
    private final PointRedemptionFragment fragment;

    public LoginClickListener(PointRedemptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppState.loginRequested = true;
        fragment.addFragment(new LoginFragment());
    }
}
