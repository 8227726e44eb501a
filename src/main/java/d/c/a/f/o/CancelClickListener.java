/*
 * Handles the Cancel button of the resend-limit dialog by dismissing that dialog and nothing more,
 * so the verification screen underneath keeps its entered state.
 */
package d.c.a.f.o;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.MyAccount.MembershipUpgradeAndSMSVerificationFragment;

/** The SMS screen's resend-limit dialog, "Cancel": closes the dialog and stays on the screen. */
public class CancelClickListener implements View.OnClickListener {
    private final MembershipUpgradeAndSMSVerificationFragment fragment;
    private final GlobalDialogFragment dialog;

    public CancelClickListener(MembershipUpgradeAndSMSVerificationFragment fragment, GlobalDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No event is posted here, unlike Contact us, so no navigation follows the dismissal.
        dialog.dismiss();
    }
}
