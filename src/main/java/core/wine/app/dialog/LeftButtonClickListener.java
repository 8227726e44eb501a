/*
 * Routes the left button's click to the dialog's leftClickListener if it is set at the moment of
 * the click; otherwise the dialog is dismissed.
 */
package core.wine.app.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The left button of a GlobalDialogFragment: its leftClickListener, or else it closes the dialog. */
public class LeftButtonClickListener implements View.OnClickListener {
    public final GlobalDialogFragment dialog;

    public LeftButtonClickListener(GlobalDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The two outcomes exclude each other: with a custom handler, the dialog is not dismissed
        // here.
        if (dialog.leftClickListener != null) {
            dialog.leftClickListener.onClick(view);
        } else {
            dialog.dismiss();
        }
    }
}
