/*
 * Makes a text span that flags a requested login in AppState and pushes a new login page on top of
 * the donation page.
 */
package d.c.a.f.p;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.PointDonation.PointDonationFragment;

import app.wine.core.util.AppState;

/** The "log in" link of the point donation page for a logged-out user: opens the login page. */
public class LoginSpan extends ClickableSpan {
    private final PointDonationFragment fragment;

    public LoginSpan(PointDonationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // The flag is set before the page is added, so it is already set when the login page
        // starts.
        AppState.loginRequested = true;
        fragment.addFragment(new LoginFragment());
    }
}
