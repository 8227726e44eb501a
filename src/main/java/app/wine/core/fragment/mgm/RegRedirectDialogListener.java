/*
 * One shared, stateless instance serves every redirect notice, and confirming only dismisses the
 * dialog passed in.
 */
package app.wine.core.fragment.mgm;

/** The button of the referral page's redirect notice (type 1): the user goes on to the page. */
public class RegRedirectDialogListener implements MgmRedirectDialog.Listener {
    public static final RegRedirectDialogListener INSTANCE = new RegRedirectDialogListener();

    @Override
    public void onConfirm(MgmRedirectDialog dialog) {
        dialog.dismiss();
    }
}
