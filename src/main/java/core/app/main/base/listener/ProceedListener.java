/*
 * A click listener built with both the forgot-password page and the dialog it showed. A tap closes
 * that dialog and opens the membership connect page through the page's own addFragment. The tap is
 * wrapped in ClickTracker enter and exit calls.
 */
package core.app.main.base.listener;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.Login.ConnectMembershipFragment;
import com.zenronix.wine.Fragment.Login.ForgotPasswordFragment;

import stubs.monitoring.ClickTracker;

/** "Proceed" of the forgot-password dialog for a card without an online account: connect the card. */
public class ProceedListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;
    public final GlobalDialogFragment dialog;

    public ProceedListener(ForgotPasswordFragment fragment, GlobalDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The try/finally keeps enter and exit paired, so exit still runs if dismiss or
        // addFragment throws.
        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
        try {
            // The dialog is closed before the new page is added, so the connect page does not open
            // under a dialog that is still showing.
            dialog.dismiss();
            fragment.addFragment(new ConnectMembershipFragment());
        } finally {
            ClickTracker.exit(ClickTracker.ClickType.Clicked);
        }
    }
}
