/*
 * Hands the top bar's left click to the fragment's goBack, so the listener holds no state of its
 * own and all leaving logic stays in the fragment.
 */
package app.main.core.fragment.sharepoint;

import android.view.View;

import com.zenronix.wine.Fragment.SharePoint.PointsTransferPhoneBookFragment;

/** The close icon of the phone book: back to the share points form, nothing chosen. */
public class TopBarLeftClickListener implements View.OnClickListener {
    private final PointsTransferPhoneBookFragment fragment;

    public TopBarLeftClickListener(PointsTransferPhoneBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }
}
