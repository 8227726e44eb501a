/*
 * Sends the tap to the same static resendOtp as the keyboard-open row's link, so both entry points
 * behave alike. The tapped view is ignored.
 */
package d.c.a.f.o;

import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.MembershipUpgradeAndSMSVerificationFragment;

/** The SMS screen's "send again" link: asks for a new code (see resendOtp). */
public class ResendSmsClickListener implements View.OnClickListener {
    private final MembershipUpgradeAndSMSVerificationFragment fragment;

    public ResendSmsClickListener(MembershipUpgradeAndSMSVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MembershipUpgradeAndSMSVerificationFragment.resendOtp(fragment);
    }
}
