/*
 * Loads the device's contacts into a list the user can pick one entry from, once the read-contacts
 * permission is held, and passes the chosen entry back through the application event bus.
 * onCreateView binds the views and caches the context, and onResume calls contactsTask.
 * contactsTask either asks for the permission, or reads every contact's phone numbers, keeps those
 * that pass validation under a derived prefix, drops duplicates, groups and sorts them, and gives
 * them to a new adapter. The search box, clear icon and next button then work on that adapter.
 * EasyPermissions routes the permission result back into contactsTask or onPermissionsDenied.
 */
package com.zenronix.wine.Fragment.SharePoint;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.PointsTransferPhoneBookAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.google.gson.Gson;

import d.c.a.e.f.ContactSelectedEvent;
import app.wine.core.fragment.BaseFragment;
import app.main.core.fragment.sharepoint.PhoneBookLayoutListener;
import app.main.core.fragment.sharepoint.PhoneSearchFocusListener;
import app.main.core.fragment.sharepoint.PhoneSearchTextWatcher;
import app.main.core.fragment.sharepoint.TopBarLeftClickListener;
import app.wine.core.util.ViewUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PointsTransferPhoneBookFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreateView. contactsTask uses it for the permission check, the adapter and the
     * content resolver, so contactsTask must not run before the view has been created.
     */
    public Context context;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.rvPhoneBook)
    public RecyclerView rvPhoneBook;
    @BindView(R.id.gbtnNext)
    public GeneralButton gbtnNext;
    @BindView(R.id.edtSearch)
    public EditText editSearch;
    @BindView(R.id.imClean)
    public ImageView imClean;

    /**
     * Replaced with a new instance each time contactsTask runs with the permission held, and null
     * until then. nextChecking handles null by showing the no-selection dialog.
     */
    public PointsTransferPhoneBookAdapter adapter;


    private static final int REQUEST_PERMISSION_CONTACT = 123;
    public static final String[] contactPermissions = {Manifest.permission.READ_CONTACTS};

    /**
     * Read by cleanText to choose between only clearing the text and a full reset. Nothing in this
     * file assigns it besides the false default.
     */
    public boolean searchActive = false;

    public PointsTransferPhoneBookFragment() {
    }

    /**
     * Sorts in place with String.compareTo on the normalized names. This comparison is
     * case-sensitive and goes by code units, so "Zoe" sorts before "adam".
     */
    public final void sortByName(ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> contacts) {
        Collections.sort(contacts, new Comparator<PointsTransferPhoneBookAdapter.PhoneContact>() {
            @Override
            public int compare(PointsTransferPhoneBookAdapter.PhoneContact contact1, PointsTransferPhoneBookAdapter.PhoneContact contact2) {
                return contact1.getNormalizedName().compareTo(contact2.getNormalizedName());
            }
        });
    }

    @OnClick(R.id.imClean)
    public void cleanText() {
        // While searchActive the text is only emptied. Otherwise the adapter's filter flag and
        // selection are also reset and the clear icon is hidden.
        if (searchActive){
            editSearch.setText("");
        } else {
            adapter.isFiltering = false;
            adapter.clearSelection();
            editSearch.setText("");
            imClean.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on every resume, and again when EasyPermissions reports this request code as granted.
     * Without the permission it only makes the request with a rationale. With the permission it
     * rebuilds the whole contact list and the adapter from scratch.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CONTACT)
    public void contactsTask() {
        if (EasyPermissions.hasPermissions(context, contactPermissions)) {
            adapter = new PointsTransferPhoneBookAdapter(context);

            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> ct = new ArrayList<>();

            ContentResolver cr = context.getContentResolver();
            // A null projection returns all columns. A null cursor or zero rows skip straight to
            // building an empty list, so the adapter is still set.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if ((cur != null ? cur.getCount() : 0) > 0) {

                while (cur != null && cur.moveToNext()) {

                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));


                    // Phone rows are looked up only for contacts flagged as having a number, with
                    // one extra query per such contact, matched by its _ID.
                    if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));


                            String phoneNoFinal = ViewUtils.normalizePhoneNumber(phoneNo);
                            // The country code is derived from the number's length and leading digits
                            boolean valid;
                            // Traced cases: 8 digits or fewer, e.g. 91234567, are checked whole
                            // under +852. 11 digits starting 852 or 853, e.g. 85391234567, split
                            // into +853 and 91234567. Other 11-digit numbers such as 13812345678
                            // are checked whole under +86. 13 digits such as 8613812345678 split
                            // into a two-digit prefix, +86, and 13812345678. Lengths 9, 10, 12 and
                            // over 13 are rejected.
                            if (phoneNoFinal.length() > 8) {
                                if (phoneNoFinal.length() == 11) {
                                    if (phoneNoFinal.startsWith("852") || phoneNoFinal.startsWith("853")) {
                                        valid = ViewUtils.isValidPhoneNumber("+" + phoneNoFinal.substring(0, 3), phoneNoFinal.substring(3, phoneNoFinal.length()));
                                    } else {
                                        valid = ViewUtils.isValidPhoneNumber("+86", phoneNoFinal);
                                    }
                                } else if (phoneNoFinal.length() == 13){
                                    valid = ViewUtils.isValidPhoneNumber("+" + phoneNoFinal.substring(0, 2), phoneNoFinal.substring(2, phoneNoFinal.length()));

                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = ViewUtils.isValidPhoneNumber("+852", phoneNoFinal);
                            }

                            if (valid){
                                PointsTransferPhoneBookAdapter.PhoneContact newContact;
                                // Repeats the split used for validation. valid is false for every
                                // length over 8 except 11 and 13, so the inner else here only ever
                                // sees 13 digits. The raw phoneNo is stored alongside the split
                                // parts.
                                if (phoneNoFinal.length() > 8) {
                                    if (phoneNoFinal.length() == 11) {
                                        if (phoneNoFinal.startsWith("852") || phoneNoFinal.startsWith("853")) {
                                            newContact = new PointsTransferPhoneBookAdapter.PhoneContact(name, phoneNo, "+" + phoneNoFinal.substring(0, 3), phoneNoFinal.substring(3, phoneNoFinal.length()));
                                        } else {
                                            newContact = new PointsTransferPhoneBookAdapter.PhoneContact(name, phoneNo, "+86", phoneNoFinal);
                                        }
                                    } else {
                                        newContact = new PointsTransferPhoneBookAdapter.PhoneContact(name, phoneNo, "+" + phoneNoFinal.substring(0, 2), phoneNoFinal.substring(2, phoneNoFinal.length()));
                                    }
                                } else {
                                    newContact = new PointsTransferPhoneBookAdapter.PhoneContact(name, phoneNo, "+852", phoneNoFinal);
                                }
                                // Duplicates are found with PhoneContact.equals by a linear scan
                                // of the list built so far, so building is quadratic in the number
                                // of valid numbers. The first copy found is the one kept.
                                boolean check = false;
                                for (int k = 0; k < ct.size(); k++) {
                                    if (ct.get(k).equals(newContact)) {
                                        check = true;
                                    }
                                }
                                if (!check) {
                                    ct.add(newContact);
                                }
                            }

                        }
                        // Each phone cursor is closed before the outer cursor moves on to the next
                        // contact.
                        pCur.close();
                    }
                }
            }
            if (cur != null) {
                cur.close();
            }

            // These buckets set the display order. Each bucket is sorted by name on its own before
            // the buckets are joined.
            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> alpha_contacts = new ArrayList<>();
            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> alpha01_contacts = new ArrayList<>();
            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> others_contacts = new ArrayList<>();
            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> digit_contacts = new ArrayList<>();
            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> symbol_contacts = new ArrayList<>();

            /*
            Organize Contacts
             */

            for (int i = 0; i < ct.size(); i++) {
                DecimalFormat decimalFormat = ViewUtils.decimalFormat;
                // An empty normalized name matches [a-zA-Z]* and lands here, so the substring(0,
                // 1) calls below only run on names with at least one character.
                if (ct.get(i).getNormalizedName().matches("[a-zA-Z]*")) {
                    alpha_contacts.add(ct.get(i));
                    ct.get(i).getNormalizedName();
                } else if (ct.get(i).getNormalizedName().substring(0,1).matches("[a-zA-Z]*")) {
                    alpha01_contacts.add(ct.get(i));
                    ct.get(i).getNormalizedName();
                } else if (ViewUtils.isNumeric(ct.get(i).getNormalizedName().substring(0, 1))) {
                    digit_contacts.add(ct.get(i));
                    ct.get(i).getNormalizedName();
                } else if (ViewUtils.isSymbol(ct.get(i).getNormalizedName().substring(0,1))){
                    symbol_contacts.add(ct.get(i));
                    ct.get(i).getNormalizedName();
                } else {
                    others_contacts.add(ct.get(i));
                    ct.get(i).getNormalizedName();
                }
            }

            ArrayList<PointsTransferPhoneBookAdapter.PhoneContact> ct_a = new ArrayList<>();

            if (alpha_contacts.size() != 0) {
                sortByName(alpha_contacts);
                ct_a.addAll(alpha_contacts);
            }

            int a = alpha_contacts.size();
            Gson g = new Gson();
            String i = g.toJson(alpha_contacts);
            if (alpha01_contacts.size() != 0) {
                sortByName(alpha01_contacts);
                ct_a.addAll(alpha01_contacts);
            }

            int b = alpha01_contacts.size();
            Gson g01 = new Gson();
            String i01 = g01.toJson(alpha01_contacts);

            // Others are appended before digits and symbols even though they are tested after
            // them. The final order is: letters only, letter first, others, digits, symbols.
            if (others_contacts.size() != 0) {
                sortByName(others_contacts);
                ct_a.addAll(others_contacts);
            }

            if (digit_contacts.size() != 0) {
                sortByName(digit_contacts);
                ct_a.addAll(digit_contacts);
            }

            if (symbol_contacts.size() != 0) {
                sortByName(symbol_contacts);
                ct_a.addAll(symbol_contacts);
            }

            // The merged list becomes the adapter's full data before the adapter is attached to
            // the RecyclerView.
            adapter.allContacts = ct_a;

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvPhoneBook.setLayoutManager(layoutManager);
            rvPhoneBook.setAdapter(adapter);

            if (adapter == null) {
                editSearch.setEnabled(false);
            } else {
                editSearch.setEnabled(true);
            }

            editSearch.addTextChangedListener(new PhoneSearchTextWatcher(this));

            editSearch.setOnFocusChangeListener(new PhoneSearchFocusListener(this));

            editSearch.getViewTreeObserver().addOnGlobalLayoutListener(new PhoneBookLayoutListener(this));

        } else {
            // Without the permission nothing else is set up. EasyPermissions shows the rationale
            // string, and the result comes back through onRequestPermissionsResult.
            String rationale = getString(R.string.sharePoint_phoneBook_permission);
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_PERMISSION_CONTACT, contactPermissions)
                    .setRationale(rationale).build());
        }
    }

    @OnClick(R.id.gbtnNext)
    public void nextChecking() {
        // A selection counts only if some contact in getActiveContacts has isSelected set. The
        // chosen entry itself is then read from getSelectedContact.
        boolean selected = false;
        if (adapter != null) {
            for (PointsTransferPhoneBookAdapter.PhoneContact pc : adapter.getActiveContacts()) {
                if (pc.isSelected) {
                    selected = true;
                }
            }

            if (selected) {
                String emailAddress = adapter.getSelectedContact().email;
                String photoUrl = adapter.getSelectedContact().photoUrl;

                // The event's prefix and number fields are filled from the selected contact's
                // email and photoUrl. The screen closes only after the event has been posted.
                ContactSelectedEvent contactSelectedEvent = new ContactSelectedEvent();
                contactSelectedEvent.prefix = emailAddress;
                contactSelectedEvent.number = photoUrl;

                MyApplication.getInstance().eventBus.post(contactSelectedEvent);

                goBack();
            } else {
                GlobalDialogFragment noContactDialog = new GlobalDialogFragment();
                // This single-button dialog also appears when the adapter was never built, for
                // example before the permission is granted.
                noContactDialog.buttonMode = 1;
                noContactDialog.title = this.getString(R.string.sharePoint_phoneBook_not_select_title);
                noContactDialog.desc = this.getString(R.string.sharePoint_phoneBook_not_select_content);
                noContactDialog.topButtonText = this.getString(R.string.button_cancel);
                noContactDialog.show(getFragmentManager(), "");
            }
        } else {
            GlobalDialogFragment noContactDialog = new GlobalDialogFragment();
            noContactDialog.buttonMode = 1;
            noContactDialog.title = this.getString(R.string.sharePoint_phoneBook_not_select_title);
            noContactDialog.desc = this.getString(R.string.sharePoint_phoneBook_not_select_content);
            noContactDialog.topButtonText = this.getString(R.string.button_cancel);
            noContactDialog.show(getFragmentManager(), "");
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions triggers onPermissionsGranted or onPermissionsDenied, and
        // reruns the @AfterPermissionGranted method for a matching request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with the activity's inflater rather than the one passed in, without attaching
        // to container. ButterKnife.bind then fills the @BindView fields and click handlers
        // through PointsTransferPhoneBookFragment_ViewBinding.
        View cView = getActivity().getLayoutInflater().inflate(R.layout.fragment_points_transfer_phone_book, container, false);
        ButterKnife.bind(this, cView);

        context = this.getContext();

        topBar.setLeftOnClick(new TopBarLeftClickListener(this));
        topBar.setLeftVisible(true);
        topBar.setLeftImage(R.drawable.close_gold);

        return cView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // contactsTask runs on each resume, so coming back from the settings screen or the
        // permission dialog reloads the contacts.
        contactsTask();
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list){

    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        // Offer the app settings when a permission can no longer show a rationale
        boolean permanentlyDenied = true;
        // The loop ends with permanentlyDenied true as soon as any denied permission has no
        // rationale left to show. It ends false only if every denied permission still has one. For
        // example, a single denial with "don't ask again" makes
        // shouldShowRequestPermissionRationale return false, which keeps the flag true.
        Iterator<String> iterator = list.iterator();
        do {
            if (!iterator.hasNext()) {
                permanentlyDenied = false;
                break;
            }
        } while (shouldShowRequestPermissionRationale(iterator.next()));
        if (permanentlyDenied) {
            new AppSettingsDialog.Builder(this).build().show();

        }
        // The screen closes after any denial, whether or not the settings dialog was shown.
        goBack();
    }

}
