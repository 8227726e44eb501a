/*
 * Stateless callback whose confirm action only dismisses the dialog passed to it.
 */
package app.wine.shared.activity;

import app.wine.shared.fragment.dialog.MgmStatusDialogFragment;

/** OK of the "campaign not running" dialog that MainActivity shows over Home: closes it. */
public class MgmDialogCallback implements MgmStatusDialogFragment.Callback {
    /**
     * One shared instance; holding no state, it can serve every dialog.
     */
    public static final MgmDialogCallback INSTANCE = new MgmDialogCallback();

    @Override
    public void onConfirm(MgmStatusDialogFragment dialog) {
        dialog.dismiss();
    }
}
