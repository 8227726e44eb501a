/*
 * Hands a click on the top bar's left button to the fragment's onBackPressed, so the close button
 * and the back key share one exit path.
 */
package app.core.main.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;

/** The edit-profile top bar's close button: leaves the screen as back does. */
public class TopLeftClickListener implements View.OnClickListener {
    private final MyAccountEditProfileFragment fragment;

    public TopLeftClickListener(MyAccountEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackPressed();
    }
}
