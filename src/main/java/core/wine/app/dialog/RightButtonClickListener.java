/*
 * Right-button counterpart of the other dialog button listeners. It looks up rightClickListener on
 * each click, so a handler set after the button is wired still takes effect.
 */
package core.wine.app.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The right button of a GlobalDialogFragment: its rightClickListener, or else it closes the dialog. */
public class RightButtonClickListener implements View.OnClickListener {
    public final GlobalDialogFragment dialog;

    public RightButtonClickListener(GlobalDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // When a handler is present, dismiss is skipped, so closing the dialog becomes that
        // handler's job.
        if (dialog.rightClickListener != null) {
            dialog.rightClickListener.onClick(view);
        } else {
            dialog.dismiss();
        }
    }
}
