/*
 * Hands a click on the top bar's right button to submitProfile, the same call the marketing switch
 * makes, so saving by button and by switch share one path.
 */
package app.core.main.fragment.account;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;

/** The edit-profile top bar's Save: validates and sends the profile. */
public class TopRightClickListener implements View.OnClickListener {
    private final MyAccountEditProfileFragment fragment;

    public TopRightClickListener(MyAccountEditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitProfile();
    }
}
