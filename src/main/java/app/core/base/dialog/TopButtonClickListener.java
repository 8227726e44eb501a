/*
 * Sends the top button's click to the dialog's clickListener when one is set. In that case the
 * dialog stays open unless that listener closes it.
 */
package app.core.base.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.FullScreenDialogFragment;

/** The top button of a FullScreenDialogFragment: its clickListener, or else it closes the dialog. */
public class TopButtonClickListener implements View.OnClickListener {
    public final FullScreenDialogFragment dialog;

    public TopButtonClickListener(FullScreenDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.clickListener != null) {
            dialog.clickListener.onClick(view);
        } else {
            dialog.dismiss();
        }
    }
}
