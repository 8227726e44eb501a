/*
 * Click listener for one button of a GlobalDialogFragment that only dismisses that dialog.
 */
package app.wine.shared.activity;

import android.view.View;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;

/** The notifications prompt's "don't allow": closes it (it is offered only once). */
public class PushDontAllowListener implements View.OnClickListener {
    public final MainActivity host;
    public final GlobalDialogFragment dialog;

    public PushDontAllowListener(MainActivity host, GlobalDialogFragment dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is recorded or requested here; the dialog is just closed.
        dialog.dismiss();
    }
}
