/*
 * Dismisses the given FullScreenDialogFragment on any click of the view it is set on, and holds no
 * other state.
 */
package app.core.base.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.FullScreenDialogFragment;

/** The left button of a FullScreenDialogFragment: closes the dialog. */
public class LeftButtonClickListener implements View.OnClickListener {
    public final FullScreenDialogFragment dialog;

    public LeftButtonClickListener(FullScreenDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
