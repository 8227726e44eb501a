/*
 * Keeps the fragment's searchActive flag equal to the search box's focus and sets the clear icon's
 * visibility to match.
 */
package app.main.core.fragment.sharepoint;

import android.view.View;

import com.zenronix.wine.Fragment.SharePoint.PointsTransferPhoneBookFragment;

/** The phone book's search box taking or losing the focus: the clear icon shows while it has it. */
public class PhoneSearchFocusListener implements View.OnFocusChangeListener {
    private final PointsTransferPhoneBookFragment fragment;

    public PhoneSearchFocusListener(PointsTransferPhoneBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.searchActive = hasFocus;
        // Text keeps the icon up even without focus, so a leftover query can still be cleared;
        // only an empty, unfocused box hides it.
        if (hasFocus || fragment.editSearch.getText().length() > 0) {
            fragment.imClean.setVisibility(View.VISIBLE);
        } else {
            fragment.imClean.setVisibility(View.GONE);
        }
    }
}
