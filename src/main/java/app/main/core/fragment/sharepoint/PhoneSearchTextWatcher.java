/*
 * Refilters the phone book after each edit: the adapter's filteredContacts is rebuilt from
 * allContacts, isFiltering tells the adapter which of the two lists to show, and
 * notifyDataSetChanged redraws it.
 */
package app.main.core.fragment.sharepoint;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenronix.wine.Adapter.PointsTransferPhoneBookAdapter;
import com.zenronix.wine.Fragment.SharePoint.PointsTransferPhoneBookFragment;

/**
 * The search box of the phone book: the list shows the contacts whose name (case and spaces
 * ignored) or number contains the text; an empty box shows them all again.
 */
public class PhoneSearchTextWatcher implements TextWatcher {
    private final PointsTransferPhoneBookFragment fragment;

    public PhoneSearchTextWatcher(PointsTransferPhoneBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PointsTransferPhoneBookAdapter adapter = fragment.adapter;
        // The query is lowercased and stripped of spaces, e.g. 'Ann L' becomes 'annl'; phone
        // numbers also lose their spaces, so '1234' finds '12 34 56'.
        String text = s.toString().toLowerCase().replaceAll(" ", "");
        // Cleared first, so an empty query leaves it empty while isFiltering false sends the
        // adapter back to the full list.
        adapter.filteredContacts.clear();
        if (text.isEmpty()) {
            adapter.isFiltering = false;
        } else {
            for (PointsTransferPhoneBookAdapter.PhoneContact contact : adapter.allContacts) {
                if (contact.getNormalizedName().contains(text) || contact.phoneNumber.replaceAll(" ", "").contains(text)) {
                    adapter.filteredContacts.add(contact);
                }
            }
            adapter.isFiltering = true;
        }
        // Only shows the icon; hiding it for an empty box is left to the focus listener.
        if (!text.isEmpty()) {
            fragment.imClean.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
