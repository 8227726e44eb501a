/*
 * Serves contacts to the app from a flat list of name and number pairs that a subclass passes in.
 * A query on the contacts URI lists every pair as a contact with an id and a phone flag. Any other
 * query returns the number of the contact whose id is the first selection argument. Writes change
 * nothing, and getType gives null.
 */
package com.zenronix.wine.Fragment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** The phone's contacts (a stand-in for the system's contacts provider): a subclass names its entries, name then number. */
public abstract class PhoneBook extends ContentProvider {
    /**
     * Even indexes hold names, and the index after each name holds that contact's number.
     */
    private final String[] entries;

    protected PhoneBook(String... entries) {
        this.entries = entries;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as ready; there is nothing to load.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor contacts = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < entries.length; i += 2) {
                // Ids start at 1: pair i/2 gets id i/2+1, so entries 2 and 3 get id 2. Every
                // contact is marked as having a phone number.
                contacts.addRow(new Object[] {String.valueOf(i / 2 + 1), entries[i], 1});
            }
            return contacts;
        }
        // the numbers of the contact whose id is asked for
        MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
        // Reverses the id: id 2 gives (2-1)*2+1 = 3, the second contact's number. The URI,
        // projection and selection are ignored here; only args[0] is read.
        phones.addRow(new Object[] {entries[(Integer.parseInt(args[0]) - 1) * 2 + 1]});
        return phones;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
