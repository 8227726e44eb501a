/*
 * Runs a countdown that acts only at its end: ticks are ignored and onFinish hides the fragment's
 * update popup, with the length and tick interval set by the caller.
 */
package app.core.main.fragment.account;

import android.os.CountDownTimer;
import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileFragment;

/** Hides the edit-profile screen's "updated" popup when its time is up. */
public class UpdatePopupTimer extends CountDownTimer {
    private final MyAccountEditProfileFragment fragment;

    public UpdatePopupTimer(MyAccountEditProfileFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The view is looked up through the fragment at finish time, so it must still be non-null
        // then.
        fragment.llUpdatePopUp.setVisibility(View.GONE);
    }
}
