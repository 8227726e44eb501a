/*
 * The top button's listener reads topClickListener afresh on every click and falls back to
 * dismissing the GlobalDialogFragment when no handler is set.
 */
package core.wine.app.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The top button of a GlobalDialogFragment: its topClickListener, or else it closes the dialog. */
public class TopButtonClickListener implements View.OnClickListener {
    public final GlobalDialogFragment dialog;

    public TopButtonClickListener(GlobalDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A non-null handler gets the click view, and the dialog is left open.
        if (dialog.topClickListener != null) {
            dialog.topClickListener.onClick(view);
        } else {
            dialog.dismiss();
        }
    }
}
