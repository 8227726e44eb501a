/*
 * Gives the dialog's bottom button one listener that checks, at click time, whether a custom
 * handler is installed. The dialog's own close is the fallback.
 */
package core.wine.app.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The bottom button of a GlobalDialogFragment: its bottomClickListener, or else it closes the dialog. */
public class BottomButtonClickListener implements View.OnClickListener {
    public final GlobalDialogFragment dialog;

    public BottomButtonClickListener(GlobalDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A custom listener replaces the close entirely: the dialog stays open unless that
        // listener dismisses it itself.
        if (dialog.bottomClickListener != null) {
            dialog.bottomClickListener.onClick(view);
        } else {
            dialog.dismiss();
        }
    }
}
