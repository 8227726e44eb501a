/*
 * Handles the dialog's Contact us button: it dismisses the dialog, then posts an
 * SmsResendLimitEvent whose target names the destination, leaving the navigation to whichever
 * subscriber receives that event.
 */
package d.c.a.f.o;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.MyAccount.MembershipUpgradeAndSMSVerificationFragment;

import org.greenrobot.eventbus.EventBus;

import app.wine.shared.event.bus.SmsResendLimitEvent;

/** The SMS screen's resend-limit dialog, "Contact us": closes the dialog and opens Contact Us (MainActivity). */
public class ContactUsClickListener implements View.OnClickListener {
    private final MembershipUpgradeAndSMSVerificationFragment fragment;
    private final GlobalDialogFragment dialog;

    public ContactUsClickListener(MembershipUpgradeAndSMSVerificationFragment fragment, GlobalDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        SmsResendLimitEvent event = new SmsResendLimitEvent();
        // Subscribers match on this target string, so changing it breaks the route to Contact Us.
        event.target = "contactus";
        EventBus.getDefault().post(event);
    }
}
