package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

/**
 * Lists either allContacts or filteredContacts, chosen by isFiltering. At most one contact is
 * selected through the click handler.
 */
public class PointsTransferPhoneBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<PhoneContact> allContacts = new ArrayList<>();
    public ArrayList<PhoneContact> filteredContacts = new ArrayList<>();
    public LayoutInflater inflater;
    public boolean isFiltering = false;

    public PointsTransferPhoneBookAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return getActiveContacts().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsTransferPhoneBookViewHolder(inflater.inflate(R.layout.view_points_transfer_phone_book, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PointsTransferPhoneBookViewHolder vh = (PointsTransferPhoneBookViewHolder) holder;
        // The position indexes whichever list is active at bind time.
        final PhoneContact b = getActiveContacts().get(position);

        vh.txtName.setText(b.name);
        vh.txtPhoneNumber.setText(b.phoneNumber);

        if (b.isSelected) {
            vh.chbSelect.setChecked(true);
        } else {
            vh.chbSelect.setChecked(false);
        }

        // Single selection: tapping clears every other selection first
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType event = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(event, v);
                try {
                    // Tapping the selected contact clears it. Tapping another contact clears all
                    // selections, then selects that one.
                    if (b.isSelected) {
                        clearSelection();
                    } else {
                        clearSelection();
                        b.isSelected = true;

                        // position is the value captured at bind time. clearSelection has already
                        // refreshed every row.
                        notifyItemChanged(position);
                    }
                } finally {
                    ClickTracker.exit(event);
                }
            }
        });
    }

    /**
     * Both lists are cleared so no stale selection survives a switch of isFiltering. A full
     * refresh follows.
     */
    public void clearSelection() {
        for (PhoneContact phoneContact : allContacts) {
            phoneContact.isSelected = false;
        }

        for (PhoneContact phoneContact : filteredContacts) {
            phoneContact.isSelected = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the first selected contact in the active list, or null when none is selected.
     */
    public PhoneContact getSelectedContact() {
        PhoneContact contact = null;

        for (PhoneContact phoneContact : getActiveContacts()) {
            if (phoneContact.isSelected) {
                contact = phoneContact;

                break;
            }
        }

        return contact;
    }

    public ArrayList<PhoneContact> getActiveContacts() {
        if (isFiltering) {
            return filteredContacts;
        } else {
            return allContacts;
        }
    }

    public class PointsTransferPhoneBookViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public TextView txtName;

        @BindView
        public TextView txtPhoneNumber;

        @BindView
        public CheckBox chbSelect;

        @BindView
        public View viewLine;

        public PointsTransferPhoneBookViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class PhoneContact {
        public String name;
        public String phoneNumber;
        public String email;
        public String photoUrl;
        public boolean isSelected;

        public PhoneContact(String name, String phoneNumber, String email, String photoUrl) {
            this.name = name;
            this.phoneNumber = phoneNumber;
            this.email = email;
            this.photoUrl = photoUrl;
            this.isSelected = false;
        }

        /**
         * Lowercases and removes spaces, so "A B C" becomes "abc". Throws if name is null.
         */
        public String getNormalizedName() {
            return name.toLowerCase().replaceAll(" ", "");
        }

        /**
         * Equality uses name, email and photoUrl. phoneNumber and isSelected are ignored. A null
         * name, email or photoUrl on this object throws.
         */
        @Override
        public boolean equals(Object object) {
            boolean sameSame = false;

            if (object == null) return false;
            if (!(object instanceof PhoneContact)) return false;
            if (object == this) return true;

            PhoneContact phoneContact = (PhoneContact) object;

            sameSame = this.name.equals(phoneContact.name) && this.email.equals(phoneContact.email) && this.photoUrl.equals(phoneContact.photoUrl);

            return sameSame;
        }

    }
}
