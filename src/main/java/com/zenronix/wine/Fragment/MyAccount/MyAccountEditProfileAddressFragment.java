/*
 * Shows one form that either edits the user's contact address through the profile or edits or adds
 * a delivery address, with mode choosing which. onCreateView fills and locks fields for the mode
 * from the session profile or the passed address. onViewClicked checks the inputs in a
 * mode-specific order and builds a parameter map for the matching request. The event bus handlers
 * then close the screen with a ResultEvent on success, or show an error dialog. mode, address and
 * title are read only when the view is created, so callers set them before the fragment is added;
 * AppState.selectedPrefix is applied on creation and cleared on back.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.RegionAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.Login.RegistrationPrefixFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.DeleteAddressEvent;
import com.zenronix.wine.Rest.Event.EditProfileEvent;
import com.zenronix.wine.Rest.Event.Temp_ResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;
import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CustomCheckBox;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.CustomRegionTextView;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.listener.BackClickListener;
import app.wine.core.fragment.listener.RegionClickListener;
import app.wine.core.fragment.listener.RegionSelectListener;
import app.wine.core.model.event.RefreshListener;
import app.wine.core.model.event.ResultEvent;
import app.wine.core.network.callback.AddressCallback;
import app.wine.core.network.callback.DeleteAddressCallback;
import app.wine.core.network.callback.EditProfileCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the back-press listener so that the back key first closes an open region list, and
 * only leaves the screen when no list is showing.
 */
public class MyAccountEditProfileAddressFragment extends BaseFragment implements CustomOnBackPressedListener {
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.cphTitle)
    public CustomPicker cphTitle;
    @BindView(R.id.edtwhFirstName)
    public EditTextWithHeader edtwhFirstName;
    @BindView(R.id.edtwhLastName)
    public EditTextWithHeader edtwhLastName;
    @BindView(R.id.edtwhMobile)
    public EditTextWithHeader edtwhMobile;
    @BindView(R.id.edtwhContactAddressLine1)
    public EditTextWithHeader edtwhContactAddressLine1;
    @BindView(R.id.edtwhContactAddressLine2)
    public EditTextWithHeader edtwhContactAddressLine2;
    @BindView(R.id.edtwhContactAddressLine3)
    public EditTextWithHeader edtwhContactAddressLine3;
    @BindView(R.id.edtwhContactPhoneLine1)
    public EditTextWithHeader edtwhContactPhoneLine1;
    @BindView(R.id.edtwhContactPhoneLine2)
    public EditTextWithHeader edtwhContactPhoneLine2;
    @BindView(R.id.gbtnSave)
    public GeneralButton gbtnSave;
    @BindView(R.id.rlProfix)
    public RelativeLayout rlProfix;
    @BindView(R.id.llProfix)
    public LinearLayout llProfix;
    @BindView(R.id.customPkPrefix)
    public CustomPicker customPkPrefix;
    @BindView(R.id.cusRegion)
    public CustomRegionTextView cusRegion;
    @BindView(R.id.txtMobileHint)
    public TextView txtMobileHint;

    /**
     * Overlay that holds the region list rvMain; initRegionList shows it and onBackPressed hides
     * it, so its visibility decides what back does.
     */
    @BindView(R.id.rlRegion)
    public RelativeLayout rlRegion;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    /**
     * Default-address flag, sent as "defaultAddress" only in modes 2 and 3; in mode 2 it is locked
     * on when the address is already the default.
     */
    @BindView(R.id.rightCheckBox)
    public CustomCheckBox rightCheckBox;
    @BindView(R.id.llCheckLayout)
    public LinearLayout llCheckLayout;

    @BindView(R.id.tvDefaultAddress)
    public TextView tvDefaultAddress;

    /**
     * Optional extra phone fields, shown and hidden by onFillMore when rlFillMore is tapped.
     */
    @BindView(R.id.llFillPhone)
    public LinearLayout llFillPhone;
    @BindView(R.id.rlFillMore)
    public RelativeLayout rlFillMore;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    /**
     * Set from getContext in onCreateView and used by later callbacks and by initRegionList, so
     * those must run after the view is created.
     */
    public Context context;
    /**
     * Created by initRegionList each time the region list opens; null until then.
     */
    public RegionAdapter regionAdapter;


    /**
     * Address being edited; modes 0 and 2 copy its fields into the form, and the mode-2 save and
     * the delete action read its id, so both need it non-null.
     */
    public AddressBookResponse.AddressesBean address;
    // 0, 1: contact address saved through the profile; 2: edit delivery address; 3: add delivery address
    public int mode = 0;
    /**
     * Top-bar text; modes 0 and 2 pass it to setupTopBar, which calls equals on it and so needs it
     * non-null, while modes 1 and 3 fall back to a default string when it is empty.
     */
    public String title;
    /**
     * Set only after a save passes validation: true in modes 0 and 1, false in modes 2 and 3. The
     * success handlers use it to pick the contact or delivery "updated" message.
     */
    public boolean useContactAddress = false;

    /**
     * Only delegates to the base class; the prefix picker's refresh listener calls it when that
     * picker returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the mobile prefix picker, passing the prefix currently held in AppState.selectedPrefix
     * under the key the picker reads.
     */
    @OnClick(R.id.rlProfix)
    public void gotoPrifix() {
        // ClickGuard drops a second tap that comes too soon after the first, so two picker screens
        // are not pushed.
        if (!ClickGuard.isFastDoubleClick()) {
            RegistrationPrefixFragment register = new RegistrationPrefixFragment();
            register.prefixMap.put("editProfixPrifix", AppState.selectedPrefix);
            register.refreshListener = new RefreshListener() {
                @Override
                public void onRefresh() {
                    MyAccountEditProfileAddressFragment.this.onResume();

                }
            };
            addFragment(register);
        }
    }

    /**
     * Builds and shows the district list over the form. It needs onCreateView to have run, since
     * it reads context, cusRegion, rvMain and rlRegion. The list items come from ErrorDialogHelper
     * using cusRegion, and picks go to a RegionSelectListener bound to this fragment.
     */
    public static void initRegionList(MyAccountEditProfileAddressFragment fragment) {
        fragment.regionAdapter = new RegionAdapter(fragment.context, ErrorDialogHelper.buildRegionList(fragment.context, fragment.cusRegion));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment.rvMain.setLayoutManager(linearLayoutManager);
        fragment.rvMain.setAdapter(fragment.regionAdapter);
        // Making the overlay visible is what lets onBackPressed close the list instead of leaving
        // the screen.
        fragment.rlRegion.setVisibility(View.VISIBLE);
        fragment.regionAdapter.listener = new RegionSelectListener(fragment);
    }


    /**
     * Shows a one-button dialog with the given title and text; every single-field validation
     * failure in onViewClicked uses it with an empty title.
     */
    public void showAlert(String stringTitle, String stringDesc) {
        GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
        dialogFragment.title = stringTitle;
        dialogFragment.desc = stringDesc;
        dialogFragment.topButtonText = getString(R.string.button_dismiss);
        dialogFragment.show(getFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // The prefix chosen in the picker lives in shared AppState, so it is cleared on every back
        // press; otherwise it would carry over into the next form opened.
        AppState.selectedPrefix = "";
        if (rlRegion.getVisibility() == View.VISIBLE) {
            rlRegion.setVisibility(View.GONE);
        } else {
            goBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater and binds the annotated views; every later step
        // depends on those bindings and on context being set here.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_edit_and_delete_address, container, false);
        ButterKnife.bind(this, view);
        context = this.getContext();
        topBar.setLeftImage(R.drawable.close);
        cphTitle.setTitleColor(context.getColor(R.color.line_grey));
        topBar.setLeftOnClick(new BackClickListener(this));

        // Mode 0 edits the contact address from a passed address object. Mobile and prefix are
        // greyed and disabled, and guests also cannot change title or names.
        if (mode == 0) {
            setupTopBar(title);
            if (mode == 0) {
                llCheckLayout.setVisibility(View.GONE);
                // The title picker uses two parallel arrays: keys are what getSelectedKey later
                // sends as titleCode, and values are the labels shown.
                String[] gender = getResources().getStringArray(R.array.title_value);
                String[] genderKey = getResources().getStringArray(R.array.title_key);
                cphTitle.setKeyArray(genderKey);
                cphTitle.setValueArray(gender);
                cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
                edtwhFirstName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_firstName) + "*");
                edtwhLastName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_lastName) + "*");
                txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
                cusRegion.setHint(getString(R.string.upgradeMember_placeholder_district));
                cusRegion.setText(context.getString(R.string.general_placeholderSelect));
                customPkPrefix.setTextColor(context.getColor(R.color.light_grey));
                txtMobileHint.setTextColor(context.getColor(R.color.light_grey));
                edtwhMobile.setEnabled(false);
                rlProfix.setEnabled(false);
                if (UserSession.isGuest()) {
                    cphTitle.setEnable(false);
                    edtwhFirstName.setEnabled(false);
                    edtwhLastName.setEnabled(false);
                    cphTitle.setTextColor(context.getColor(R.color.line_grey));
                    cphTitle.setTitleColor(context.getColor(R.color.line_grey));
                }
            }
            txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
            // Prefix and title come from the session's contact address without null checks, so
            // mode 0 needs a logged-in profile with contact data; a passed address then overrides
            // the title and the other fields.
            customPkPrefix.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
            cphTitle.setTextByValue(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle());
            if (address != null) {
                cphTitle.setTextByValue(address.getTitle());
                edtwhFirstName.setText(address.getFirstName());
                edtwhLastName.setText(address.getLastName());
                edtwhMobile.setText(address.getMobilePhone());
                edtwhContactAddressLine1.setText(address.getLine1());
                edtwhContactAddressLine2.setText(address.getLine2());
                edtwhContactAddressLine3.setText(address.getLine3());
                edtwhContactPhoneLine1.setText(address.getPhone());
                edtwhContactPhoneLine2.setText(address.getOfficephone());
                cusRegion.setText(address.getDistrictText());
            }

        } else if (mode == 1) {
            updateTitle();
            cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
            edtwhFirstName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_firstName) + "*");
            edtwhLastName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_lastName) + "*");
            txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
            edtwhMobile.setHint_edittext(getString(R.string.profileUpdate_placeholder_phoneNumber));
            cusRegion.setHint(getString(R.string.upgradeMember_placeholder_district));
            cusRegion.setText(context.getString(R.string.general_placeholderSelect));
            customPkPrefix.setEnable(false);
            rlProfix.setEnabled(false);
            edtwhMobile.setEnabled(false);
            llCheckLayout.setVisibility(View.GONE);
            if (UserSession.getCurrentProfile() != null) {

                // read from loginResponse
                if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                    edtwhFirstName.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName());
                    edtwhLastName.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName());
                    customPkPrefix.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
                    edtwhMobile.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone());
                    edtwhContactAddressLine1.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1());
                    edtwhContactAddressLine2.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2());
                    edtwhContactAddressLine3.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3());
                }


                // The same prefix array serves as both keys and labels, so the stored prefix
                // string can be matched directly against it.
                String[] phonePrefix = getResources().getStringArray(R.array.phone_prefix_array);
                customPkPrefix.setValueArray(phonePrefix);
                customPkPrefix.setKeyArray(phonePrefix);
                customPkPrefix.setTextColor(context.getColor(R.color.light_grey));
                // Selects the picker entry equal to the profile's prefix; if none match, the text
                // set just above is left as it is.
                for (int a = 0; a < phonePrefix.length; a++) {
                    if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix() != null) {
                        if (UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix().equals(phonePrefix[a]))
                            customPkPrefix.setTextByPos(a);
                    }
                }

                if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                    edtwhContactPhoneLine1.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneHome()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneHome());
                    edtwhContactPhoneLine2.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneOffice()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneOffice());
                }
                if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                    String[] gender = getResources().getStringArray(R.array.title_value);
                    String[] genderKey = getResources().getStringArray(R.array.title_key);
                    cphTitle.setKeyArray(genderKey);
                    cphTitle.setValueArray(gender);
                    cphTitle.setTextByValue(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle());
                }

                ArrayList<String> districtName = new ArrayList<>();
                ArrayList<String> districtCode = new ArrayList<>();
                if (AppState.regionDistricts != null) {
                    if (AppState.regionDistricts.getRegions() != null && AppState.regionDistricts.getRegions().size() > 0) {
                        for (int x = 0; x < AppState.regionDistricts.getRegions().size(); x++) {
                            for (int y = 0; y < ((RegionDistrictsListResponse.Regions) AppState.regionDistricts.getRegions().get(x)).getDistricts().size(); y++) {
                                districtName.add(((RegionDistrictsListResponse.Districts) ((RegionDistrictsListResponse.Regions) AppState.regionDistricts.getRegions().get(x)).getDistricts().get(y)).getName());
                                districtCode.add(((RegionDistrictsListResponse.Districts) ((RegionDistrictsListResponse.Regions) AppState.regionDistricts.getRegions().get(x)).getDistricts().get(y)).getCode());
                            }
                        }
                    }
                }
            }

        } else if (mode == 2) {
            setupTopBar(title);
            hideMobilePrefix();
            String[] gender = getResources().getStringArray(R.array.title_value);
            String[] genderKey = getResources().getStringArray(R.array.title_key);
            cphTitle.setKeyArray(genderKey);
            cphTitle.setValueArray(gender);
            cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
            edtwhFirstName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_firstName) + "*");
            edtwhLastName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_lastName) + "*");
            txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
            customPkPrefix.setTextColor(context.getColor(R.color.light_grey));
            cusRegion.setHint(getString(R.string.upgradeMember_placeholder_district) + "*");
            edtwhContactAddressLine1.setHint(getString(R.string.editProfile_placeholder_addressLine1) + "*");
            if (address != null) {
                cphTitle.setText(address.getTitle());
                edtwhFirstName.setText(address.getFirstName());
                edtwhLastName.setText(address.getLastName());
                edtwhMobile.setText(address.getMobilePhone());
                edtwhContactAddressLine1.setText(address.getLine1());
                edtwhContactAddressLine2.setText(address.getLine2());
                edtwhContactAddressLine3.setText(address.getLine3());
                edtwhContactPhoneLine1.setText(address.getPhone());
                edtwhContactPhoneLine2.setText(address.getOfficephone());
                // A default address cannot be unchecked here, so the box is made unclickable; a
                // non-default one can be promoted by checking it.
                rightCheckBox.setChecked(address.isIsDefaultAddress());
                if (address.isIsDefaultAddress()) {
                    rightCheckBox.setClickable(false);
                } else {
                    rightCheckBox.setClickable(true);
                }
                cusRegion.setText(address.getDistrictText());
            }


            if (UserSession.isGuest()) {
                cphTitle.setEnable(false);
                edtwhFirstName.setEnabled(false);
                edtwhLastName.setEnabled(false);
                cphTitle.setTextColor(context.getColor(R.color.line_grey));
                cphTitle.setTitleColor(context.getColor(R.color.line_grey));
            }
        } else if (mode == 3) {

            updateTitle();
            hideMobilePrefix();
            String[] gender = getResources().getStringArray(R.array.title_value);
            String[] genderKey = getResources().getStringArray(R.array.title_key);
            cphTitle.setKeyArray(genderKey);
            cphTitle.setValueArray(gender);
            cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
            edtwhFirstName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_firstName) + "*");
            edtwhLastName.setHint(getString(R.string.registration_withoutMemberCard_placeholder_lastName) + "*");
            txtMobileHint.setText(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
            edtwhContactAddressLine1.setHint(getString(R.string.editProfile_placeholder_addressLine1) + "*");
            cusRegion.setHint(context.getString(R.string.upgradeMember_placeholder_district) + "*");
            cusRegion.setText(context.getString(R.string.general_placeholderSelect));

        }
        edtwhContactAddressLine1.setBtnClose();
        edtwhContactAddressLine2.setBtnClose();
        edtwhContactAddressLine3.setBtnClose();

        // A prefix picked in RegistrationPrefixFragment overrides whatever the mode set above,
        // since this runs after every branch.
        if (!TextUtils.isEmpty(AppState.selectedPrefix))
            customPkPrefix.setText(AppState.selectedPrefix);
        // Tapping the district field hands control to RegionClickListener with this fragment.
        cusRegion.setOnClickListener(new RegionClickListener(MyAccountEditProfileAddressFragment.this));
        return view;
    }

    /**
     * Uses the caller's title when it is non-empty, for example "Edit" stays "Edit", and otherwise
     * falls back to the add-delivery-address label; it adds no delete button.
     */
    public final void updateTitle() {
        if (title != null && !TextUtils.isEmpty(title))
            topBar.setTitle(title);
        else
            topBar.setTitle(context.getString(R.string.editProfile_placeholder_add_delivery_address));
    }

    /**
     * Sets the top-bar title and save-button styling. It adds a Delete action unless the title
     * equals the edit-contact-address label. For example, a mode-2 call with a delivery-address
     * title gets Delete, while a mode-0 call with the contact label does not.
     */
    public final void setupTopBar(String openType) {
        topBar.setTitle(openType);
        gbtnSave.setBackDrawable(context.getDrawable(R.drawable.btn_general_save_bg));
        gbtnSave.setTextColor(context.getColor(R.color.light_wine_gold));

        if (!openType.equals(context.getString(R.string.editProfile_placeholder_edit_contact_address))) {
            topBar.setRightTextButtonString(context.getString(R.string.editProfile_placeholder_delete));
            topBar.setRightTextOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete asks for confirmation first; only the yes button starts the request,
                    // and no just closes the dialog.
                    final GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
                    dialogFragment.title = context.getString(R.string.editProfile_alertMessage_title_delete);
                    dialogFragment.buttonMode = 2;
                    String left = getString(R.string.button_no);
                    dialogFragment.leftClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogFragment.dismiss();
                        }
                    };
                    dialogFragment.leftButtonText = left;
                    String right = getString(R.string.button_yes);
                    dialogFragment.rightClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the loading indicator is shown. The
                            // delete result comes back through the DeleteAddressEvent handler,
                            // which closes the screen on success.
                            dialogFragment.dismiss();
                            showLoading("70");
                            ApiClient apiClient = ApiClient.getInstance(context);
                            // Needs address to be set, since its id names the address to delete.
                            String id = address.getId();
                            apiClient.enqueue(apiClient.service.deteleDeliveryAddress(id), new DeleteAddressCallback());
                        }
                    };
                    dialogFragment.rightButtonText = right;

                    dialogFragment.show(getFragmentManager(), "");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Shows or hides the extra phone fields on each tap of rlFillMore.
     */
    @OnClick(R.id.rlFillMore)
    public void onFillMore() {
        if (llFillPhone.getVisibility() == View.VISIBLE) {
            ivArrow.setImageResource(R.drawable.back_up_grey);
            llFillPhone.setVisibility(View.GONE);
        } else {
            llFillPhone.setVisibility(View.VISIBLE);
            ivArrow.setImageResource(R.drawable.back_up_grey);
        }
    }

    /**
     * Handles the save result for the delivery-address requests. Success in modes 0 or 2 closes
     * with a refresh request and the matching updated message; success in other modes closes with
     * no refresh and no message. Failure keeps the form open and shows the server error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(Temp_ResponseEvent responseEvent) {
        hideLoading("66");
        if (responseEvent.isSuccess()) {
            if (mode == 0 || mode == 2) { //保存更改成功
                finishWithResult(true, useContactAddress ? context.getString(R.string.profile_label_contactAddress_updated_success) : context.getString(R.string.profile_label_deliveryAddress_updated_success));
            } else {
                finishWithResult(false, "");
            }

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), responseEvent.getErrorCode(), responseEvent.getResponse(), null);
        }


    }


    /**
     * Handles the result of the Delete action; success closes the screen without asking the caller
     * to refresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteAddressEvent deleteAddressEvent) {
        hideLoading("66");
        if (deleteAddressEvent.isSuccess()) {
            finishWithResult(false, "");
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), deleteAddressEvent.getErrorCode(), deleteAddressEvent.getResponse(), null);
        }
    }

    /**
     * Validates the form for the current mode and, if every check passes, sends the matching
     * request. Each failed check shows a dialog and returns before any request is made. The name
     * checks run last name first, then first name, so when both fail the first-name message is the
     * one shown.
     */
    @OnClick(R.id.gbtnSave)
    public void onViewClicked() {

        if (mode == 0) {

            // The title counts as missing when it is empty or still shows the select placeholder;
            // the comparison ignores case.
            if (TextUtils.isEmpty(cphTitle.getText()) || cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectTitle));
                return;
            }

            String titleMsg = "";
            String msg = "";
            if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidLastName);
                msg = getString(R.string.editProfile_alertMessage_invalidLastName);
            }
            if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
                msg = getString(R.string.editProfile_alertMessage_invalidFirstName);
            }
            // An empty msg means every name check passed, so the save may go on as a
            // contact-address update.
            if (TextUtils.isEmpty(msg)) {
                useContactAddress = true;
            } else {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                if (!TextUtils.isEmpty(titleMsg)) {
                    globalDialogFragment.title = titleMsg;
                }
                globalDialogFragment.desc = msg;
                globalDialogFragment.topButtonText = getString(R.string.button_ok_cap);
                globalDialogFragment.show(getFragmentManager(), "");
                return;
            }


        }

        if (mode == 1) {

            if (TextUtils.isEmpty(cphTitle.getText()) || cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectTitle));
                return;
            }
            String titleMsg = "";
            String msg = "";
            if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidLastName);
                msg = getString(R.string.editProfile_alertMessage_invalidLastName);
            }
            if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
                msg = getString(R.string.editProfile_alertMessage_invalidFirstName);
            }
            // Checked after the names and overwrites their message with an empty title, so a
            // missing district is reported ahead of a bad name in mode 1.
            if (TextUtils.isEmpty(cusRegion.getText()) || cusRegion.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                titleMsg = "";
                msg = getString(R.string.upgraderMember_alertMessage_selectDistrict);
            }
            if (TextUtils.isEmpty(msg)) {
                useContactAddress = true;
            } else {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                if (!TextUtils.isEmpty(titleMsg)) {
                    globalDialogFragment.title = titleMsg;
                }
                globalDialogFragment.desc = msg;
                globalDialogFragment.topButtonText = getString(R.string.button_ok_cap);
                globalDialogFragment.show(getFragmentManager(), "");
                return;
            }


        }

        if (mode == 2) {
            if (TextUtils.isEmpty(cphTitle.getText()) || cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectTitle));
                return;
            }
            String titleMsg = "";
            String msg = "";
            if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidLastName);
                msg = getString(R.string.editProfile_alertMessage_invalidLastName);
            }
            if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
                msg = getString(R.string.editProfile_alertMessage_invalidFirstName);
            }

            if (!TextUtils.isEmpty(msg)) {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                if (!TextUtils.isEmpty(titleMsg)) {
                    globalDialogFragment.title = titleMsg;
                }
                globalDialogFragment.desc = msg;
                globalDialogFragment.topButtonText = getString(R.string.button_ok_cap);
                globalDialogFragment.show(getFragmentManager(), "");
                return;
            }

            if (TextUtils.isEmpty(cusRegion.getText()) || cusRegion.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectDistrict));
                return;
            }

            if (TextUtils.isEmpty(edtwhContactAddressLine1.getText())) {
                GlobalDialogFragment dialogFragment = new GlobalDialogFragment();
                dialogFragment.title = context.getString(R.string.editProfile_alertMessage_title_inputAddress1);
                dialogFragment.desc = context.getString(R.string.editProfile_alertMessage_title_inputAddress1);
                dialogFragment.topButtonText = context.getString(R.string.button_dismiss);
                dialogFragment.show(getFragmentManager(), "");
                return;
            }

            useContactAddress = false;
        }

        if (mode == 3) {
            if (TextUtils.isEmpty(cphTitle.getText()) || cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectTitle));
                return;
            }
            String titleMsg = "";
            String msg = "";
            if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidLastName);
                msg = getString(R.string.editProfile_alertMessage_invalidLastName);
            }
            if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
                titleMsg = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
                msg = getString(R.string.editProfile_alertMessage_invalidFirstName);
            }

            if (!TextUtils.isEmpty(msg)) {
                GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                if (!TextUtils.isEmpty(titleMsg)) {
                    globalDialogFragment.title = titleMsg;
                }
                globalDialogFragment.desc = msg;
                globalDialogFragment.topButtonText = getString(R.string.button_ok_cap);
                globalDialogFragment.show(getFragmentManager(), "");
                return;
            }

            if (TextUtils.isEmpty(edtwhContactAddressLine1.getText())) {
                showAlert("", getString(R.string.editProfile_alertMessage_title_inputAddress1));
                return;
            }

            if (TextUtils.isEmpty(cusRegion.getText()) || cusRegion.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
                showAlert("", getString(R.string.upgraderMember_alertMessage_selectDistrict));
                return;
            }

            useContactAddress = false;
        }


        // Only non-empty fields are sent, so clearing an optional field leaves its key out of the
        // map rather than sending an empty value.
        final HashMap<String, String> params = new HashMap<>();
        // The key of the chosen title is sent, not its displayed label.
        String title = cphTitle.getSelectedKey();
        if (!TextUtils.isEmpty(title))
            params.put("titleCode", title);
        if (!TextUtils.isEmpty(title))
            params.put("titleCode", title);
        if (!TextUtils.isEmpty(edtwhFirstName.getText()))
            params.put("firstName", edtwhFirstName.getText());
        if (!TextUtils.isEmpty(edtwhLastName.getText()))
            params.put("lastName", edtwhLastName.getText());
        // Mode 0 joins the stored prefix and the typed number, so prefix P and number 12345678
        // give P12345678; the other modes send the number as typed.
        if (!TextUtils.isEmpty(edtwhMobile.getText())) {
            if (mode == 0){
                params.put("mobile", UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix() + edtwhMobile.getText());
            } else
                params.put("mobile", edtwhMobile.getText());
        }


        if (!TextUtils.isEmpty(edtwhContactPhoneLine1.getText()))
            params.put("landLine", edtwhContactPhoneLine1.getText());
        if (!TextUtils.isEmpty(edtwhContactPhoneLine2.getText()))
            params.put("phone2", edtwhContactPhoneLine2.getText());
        // Contact-address saves (modes 0 and 1) name the lines address1 to address3, while
        // delivery-address saves (modes 2 and 3) name them line1 to line3.
        if (mode == 1 || mode == 0) {
            if (!TextUtils.isEmpty(edtwhContactAddressLine1.getText()))
                params.put("address1", edtwhContactAddressLine1.getText());
            if (!TextUtils.isEmpty(edtwhContactAddressLine2.getText()))
                params.put("address2", edtwhContactAddressLine2.getText());
            if (!TextUtils.isEmpty(edtwhContactAddressLine3.getText()))
                params.put("address3", edtwhContactAddressLine3.getText());
        } else {
            if (!TextUtils.isEmpty(edtwhContactAddressLine1.getText()))
                params.put("line1", edtwhContactAddressLine1.getText());
            if (!TextUtils.isEmpty(edtwhContactAddressLine2.getText()))
                params.put("line2", edtwhContactAddressLine2.getText());
            if (!TextUtils.isEmpty(edtwhContactAddressLine3.getText()))
                params.put("line3", edtwhContactAddressLine3.getText());
        }

        if (!TextUtils.isEmpty(cusRegion.getSelectedKey()))
            params.put("district", cusRegion.getSelectedKey());

        // The stored marketing flag is echoed back unchanged, so a profile save does not alter it;
        // it stays false when no profile data is loaded.
        boolean applyNews = false;
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null) {
            applyNews = UserSession.getCurrentProfile().getIwaCustomerData().isMarketingOptOutFlag();
        }


        // Mode 0 removes both mobile keys before sending, so its profile update never carries a
        // phone change.
        if (mode == 0) {//编辑联络地址
            params.put("marketingOptOut", applyNews + "");
            if (params.containsKey("mobilePrefix"))
                params.remove("mobilePrefix");
            if (params.containsKey("mobile"))
                params.remove("mobile");
            showLoading("67");
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            apiClient.enqueue(apiClient.service.editProfile(params), new EditProfileCallback());
        } else if (mode == 1) {
            // Mode 1 resends the stored mobile prefix, read from the session rather than the
            // disabled picker, when the profile has contact data.
            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                params.put("mobilePrefix", UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
            }
            params.put("marketingOptOut", applyNews + "");
            showLoading("66");
            ApiClient apiClient = ApiClient.getInstance(getActivity());
            apiClient.enqueue(apiClient.service.editProfile(params), new EditProfileCallback());
        } else if (mode == 2) {
            showLoading("67");
            params.put("defaultAddress", rightCheckBox.isChecked() + "");
            ApiClient apiClient = ApiClient.getInstance(context);
            // Mode 2 needs address set, since its id names the address being updated.
            String addressId = address.getId();
            apiClient.enqueue(apiClient.service.editDeliveryAddress(params, addressId), new AddressCallback());

        } else if (mode == 3) {
            showLoading("66");
            params.put("defaultAddress", rightCheckBox.isChecked() + "");
            ApiClient apiClient = ApiClient.getInstance(context);
            apiClient.enqueue(apiClient.service.creditDeliveryAddress(params), new AddressCallback());
        }
    }

    /**
     * Handles the result of a profile save; success closes the screen asking the caller to
     * refresh, using the contact or delivery message picked by useContactAddress.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EditProfileEvent responseEvent) {
        hideLoading("38");
        if (responseEvent.isSuccess()) {

            finishWithResult(true, useContactAddress ? context.getString(R.string.profile_label_contactAddress_updated_success) : context.getString(R.string.profile_label_deliveryAddress_updated_success));
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, responseEvent.getErrorCode(), responseEvent.getResponse(), null);
        }

    }

    /**
     * Posts a ResultEvent so the previous screen learns whether to reload and what message to
     * show, then leaves this screen. The post comes first so the event is sent before the fragment
     * goes away.
     */
    public void finishWithResult(boolean needRefresh, String msg) {
        ResultEvent resultEvent = new ResultEvent();
        resultEvent.success = needRefresh;
        resultEvent.message = msg;
        MyApplication.getInstance().eventBus.post(resultEvent);
        goBack();
    }

    /**
     * Used by the delivery modes, which take the mobile number without a prefix: the prefix picker
     * and its label are hidden, padding is cleared, and the required-field hint moves inside the
     * input.
     */
    public final void hideMobilePrefix() {

        customPkPrefix.setVisibility(View.GONE);
        txtMobileHint.setVisibility(View.GONE);
        rlProfix.setEnabled(false);
        edtwhMobile.setPadding(0, 0, 0, 0);
        edtwhMobile.setHint(getString(R.string.profileUpdate_placeholder_phoneNumber) + "*");
    }


}
