/*
 * Dismisses the given FullScreenDialogFragment on any click of the view it is set on, and holds no
 * other state.
 */
package app.core.base.dialog;

import android.view.View;

import com.zenronix.wine.Dialog.FullScreenDialogFragment;

/** The right button of a FullScreenDialogFragment: closes the dialog. */
public class RightButtonClickListener implements View.OnClickListener {
    public final FullScreenDialogFragment dialog;

    public RightButtonClickListener(FullScreenDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
