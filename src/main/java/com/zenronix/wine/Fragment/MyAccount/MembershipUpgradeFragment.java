/*
 * Collects and validates the profile details a customer submits to upgrade their membership, and
 * prefills the form from a previously built request map or, failing that, from the cached session
 * profile. On submit the form becomes a string map; a customer whose mobile is already
 * SMS-verified sends it straight to the upgrade call, while others first request a one-time
 * password and are handed, with the map, to the verification screen. Three EventBus handlers carry
 * the results: an upgrade success sets a flag and reloads the account, and the account reply
 * refreshes session state and opens the congratulation screen only while that flag is set. The OTP
 * handler ignores replies not tagged with this screen's identifier.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MembershipUpgradeEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.TopBar;
import com.lannorix.hawk.Hawk;

import app.wine.core.event.message.MemberClassChangedEvent;
import app.wine.core.fragment.BaseFragment;
import core.common.app.fragment.listener.PrefixTextWatcher;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ButterKnife-bound views below stay null until onCreateView calls bind, so every method that
 * touches them assumes the view has already been created.
 */
public class MembershipUpgradeFragment extends BaseFragment {
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.cphTitle)
    public CustomPicker cphTitle;
    @BindView(R.id.edtwhFirstName)
    public EditTextWithHeader edtwhFirstName;
    @BindView(R.id.edtwhLastName)
    public EditTextWithHeader edtwhLastName;
    @BindView(R.id.edtwhEmail)
    public EditTextWithHeader edtwhEmail;
    @BindView(R.id.tvTandC_upgrade)
    public TextView tvTandC_upgrade;
    @BindView(R.id.edtwhPhone)
    public EditTextWithHeader edtwhPhone;
    @BindView(R.id.tvPhoneNumber)
    public TextView tvPhoneNumber;
    @BindView(R.id.customPkPrefix)
    public CustomPicker customPkPrefix;
    @BindView(R.id.customPkDateBirth)
    public CustomPicker customPkDateBirth;
    @BindView(R.id.customPkDistrict)
    public CustomPicker customPkDistrict;
    @BindView(R.id.edtwhAddress1)
    public EditTextWithHeader edtwhAddress1;
    @BindView(R.id.edtwhAddress2)
    public EditTextWithHeader edtwhAddress2;
    @BindView(R.id.edtwhAddress3)
    public EditTextWithHeader edtwhAddress3;
    @BindView(R.id.edtwhTelHome)
    public EditTextWithHeader edtwhTelHome;
    @BindView(R.id.edtwhTelOffice)
    public EditTextWithHeader edtwhTelOffice;
    @BindView(R.id.tv_prereg)
    public TextView tv_prereg;

    /**
     * Cached in onCreateView and used by the event handlers for colours, strings, the API client
     * and error dialogs.
     */
    public Context context;
    /**
     * Set by whoever creates the fragment before it resumes. onResume reads it to choose between
     * the preregistration title and button, or the close icon and the update button.
     */
    public boolean isPreRegister = false;
    /**
     * Set only after the upgrade call succeeds and cleared once the congratulation screen is
     * opened, so account replies from other refreshes do not open that screen.
     */
    public boolean upgradeSuccess = false;
    /**
     * Null until the first valid submit. Afterwards it holds the request that was sent or passed
     * on for verification, and onResume refills the form from it in preference to the session
     * profile.
     */
    public Map<String, String> requestParams;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_eshopper_upgrade, container, false);
        // Binding must happen here, before onResume, because onResume reads every annotated view.
        ButterKnife.bind(this, view);
        context = getContext();

        return view;
    }

    /**
     * POSTING delivers synchronously on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MembershipUpgradeEvent event) {
        // Clears the loading that submit showed before the upgrade call, whatever the outcome.
        hideLoading("63");
        if (event.isSuccess()) {
            Analytics.trackScreen(getActivity(),"my-account","my-account/eshopper-upgrade-membership/success");
            Analytics.logEvent(getActivity(),"upgrade_membership",Analytics.createBundle("Interaction","upgrade_membership",UserSession.getCurrentProfile()));
            // Success does not end the flow. A new loading covers the account reload, the flag
            // tells the account handler to open the congratulation screen, and that handler hides
            // this loading.
            showLoading("60");
            upgradeSuccess = true;
            ApiClient.getInstance(context).getMyAccount();
        }else{
            String errDesc = event.getMessage();
            String errCode = event.getSysMessage();

            // On failure the error dialog is built from the event's code and response; the form
            // and requestParams are kept, so the user can correct the form and submit again.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }

    }

    /**
     * Rebuilds the form on every resume. Hints, picker options and the screen mode are set first,
     * then field values, so the later value-setting steps are not undone by the setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(),"my-account","my-account/eshopper-upgrade-membership");
        // An asterisk is appended to the hints of required fields; first name, last name, email
        // and mobile are the ones submit checks.
        cphTitle.setHint(getString(R.string.upgradeMember_placeholder_title) + "*");
        edtwhFirstName.setHint(getString(R.string.upgradeMember_placeholder_firstName) + "*");
        edtwhLastName.setHint(getString(R.string.upgradeMember_placeholder_lastName) + "*");
        edtwhEmail.setHint(getString(R.string.upgradeMember_placeholder_email) + "*");
        edtwhAddress1.setHint(getString(R.string.upgradeMember_placeholder_addressLine1));
        edtwhAddress2.setHint(getString(R.string.upgradeMember_placeholder_addressLine2));
        edtwhAddress3.setHint(getString(R.string.upgradeMember_placeholder_addressLine3));
        customPkDistrict.setHint(getString(R.string.upgradeMember_placeholder_district));
        customPkDistrict.setHintColor(context.getColor(R.color.grey_txt));
        customPkDateBirth.setHint(context.getString(R.string.editProfile_placeholder_birthday));
        customPkDateBirth.setHintColor(context.getColor(R.color.grey_txt));
        tvPhoneNumber.setText(getString(R.string.upgradeMember_placeholder_mobileNo) +"*");
        // The birth date picker receives its dialog type and this fragment before any date is
        // written into it further down.
        customPkDateBirth.setShowFutureDate(true);
        customPkDateBirth.setType("dayMonthYearDialog");
        customPkDateBirth.setContext(this);

        // Maps the stored lowercase title code to a display label, for example "mrs" becomes
        // "Mrs."; an empty or unrecognised code gives an empty label. One of the branches below
        // may replace this text.
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null)
        cphTitle.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle() == null ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle().equals("dr") ? "Dr." :
                UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle().equals("mr") ? "Mr." :
                        UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle().equals("mrs") ? "Mrs." :
                                UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle().equals("Miss.") ? "Miss." :
                                        UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle().equals("ms") ? "Ms." : "") ;

        // A verified email is locked against editing. The field is only ever disabled here and is
        // not re-enabled by this method.
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null) {
            if(UserSession.getCurrentProfile().getIwaCustomerData().isEmailVerificationFlag())
                edtwhEmail.setEnabled(false);
        }

        // Flattens every region's districts into two parallel lists in region order, so index i of
        // the codes matches index i of the names. For example, a region with districts x and y
        // followed by a region with z gives names x, y, z with their codes in the same order. When
        // no regions are loaded, both lists stay empty.
        List<String> district = new ArrayList<>();
        List<String> districtCode = new ArrayList<>();
        if (AppState.regionDistricts != null) {
            for (int i = 0; i < AppState.regionDistricts.getRegions().size(); i++) {
                for (int j = 0; j < AppState.regionDistricts.getRegions().get(i).getDistricts().size(); j++) {
                    district.add(AppState.regionDistricts.getRegions().get(i).getDistricts().get(j).getName());
                    districtCode.add(AppState.regionDistricts.getRegions().get(i).getDistricts().get(j).getCode());
                }
            }
        }


        String[] districtListCode = districtCode.toArray(new String[districtCode.size()]);

        String[] districtList = district.toArray(new String[district.size()]);


        // The codes become the keys returned by getSelectedKey in submit; the names are the text
        // the user sees.
        customPkDistrict.setKeyArray(districtListCode);
        customPkDistrict.setValueArray(districtList);

        // Title keys and values come from two parallel resource arrays, and submit sends the
        // selected key rather than the shown text.
        String[] title_value=getResources().getStringArray(R.array.title_value);
        String[] title_key=getResources().getStringArray(R.array.title_key);

        cphTitle.setKeyArray(title_key);
        cphTitle.setValueArray(title_value);

        ViewUtils.setupUpgradeTerms(this,tvTandC_upgrade);
        // The mobile number field takes at most eight characters; the prefix is chosen separately
        // in its own picker.
        edtwhPhone.setMaxLength(8);
        // Prefix edits reach a PrefixTextWatcher that is constructed with this fragment.
        customPkPrefix.getTextView().addTextChangedListener(new PrefixTextWatcher(this));
        // Preregistration shows the preregistration title and its button. Otherwise the top bar
        // gets a close icon and the update button is shown instead.
        if (isPreRegister) {
            topBar.setTitle(getString(R.string.preregister_title_preregistration));
            tv_prereg.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
        } else {
            topBar.setLeftImage(getResources().getDrawable(R.drawable.close));
            tv_prereg.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
        }


        // A map from an earlier submit takes priority over the session profile, so the values the
        // user last entered return when the fragment resumes.
        if(requestParams != null){

            if (requestParams.containsKey("title")) {
                // Title and district were stored as picker keys in submit, so they are restored by
                // key rather than by text.
                cphTitle.setTextByKey(requestParams.get("title"));
            }
            if (requestParams.containsKey("firstName")) {
                edtwhFirstName.setText(requestParams.get("firstName"));
            }
            if (requestParams.containsKey("lastName")) {
                edtwhLastName.setText(requestParams.get("lastName"));
            }
            if (requestParams.containsKey("email")) {
                edtwhEmail.setText(requestParams.get("email"));
            }
            if (requestParams.containsKey("mobile")) {
                edtwhPhone.setText(requestParams.get("mobile"));
            }
            if (requestParams.containsKey("mobilePrefix")) {
                customPkPrefix.setTextByKey(requestParams.get("mobilePrefix"));
            }
            if (requestParams.containsKey("dateOfBirth.year")) {
                String year = requestParams.get("dateOfBirth.year");
            }
                // Month and day default to empty strings when absent, and only those two are
                // passed to the date picker.
                String month = "";
                String day = "";
                if (requestParams.containsKey("dateOfBirth.month")) {
                    month = requestParams.get("dateOfBirth.month");
                }
                if (requestParams.containsKey("dateOfBirth.day")) {
                    day= requestParams.get("dateOfBirth.day");
                }
            customPkDateBirth.setTextInFormatDate(month,day);
            if (requestParams.containsKey("address1")) {
                edtwhAddress1.setText(requestParams.get("address1"));
            }
            if (requestParams.containsKey("address2")) {
                edtwhAddress2.setText(requestParams.get("address2"));
            }
            if (requestParams.containsKey("address3")) {
                edtwhAddress3.setText(requestParams.get("address3"));
            }
            if (requestParams.containsKey("districtCode")) {
                customPkDistrict.setTextByKey(requestParams.get("districtCode"));
            }
            if (requestParams.containsKey("phoneHome")) {
                edtwhTelHome.setText(requestParams.get("phoneHome"));
            }
            if (requestParams.containsKey("phoneOffice")) {
                edtwhTelOffice.setText(requestParams.get("phoneOffice"));
            }

        }else if(UserSession.getCurrentProfile() != null
                && UserSession.getCurrentProfile().getIwaCustomerData() != null
                && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
            // Without a stored map, the form is filled from the cached profile's contact address.
            // Each empty profile value becomes an empty text field or, for pickers, the select
            // placeholder.
            if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle())) {
                // Unlike the code-to-label mapping above, this selects the title entry whose value
                // matches the raw stored title.
                cphTitle.setTextByValue(
                        !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle() : (""));
            } else {
                cphTitle.setText(getString(R.string.general_placeholderSelect));
            }
            edtwhFirstName.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName() : "");
            edtwhLastName.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName() : "");
            edtwhEmail.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getEmail()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getEmail() : "");

            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null
                    && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                // A birth date is shown only when day, month and year are all present, and the day
                // is blanked if it does not parse as an integer. For example, day "7" and month
                // "3" show both parts, while a non-numeric day passes an empty day along with the
                // month.
                if(!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay()) && !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth()) && !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthYear())) {
                    // only a numeric birth day is shown
                    boolean validDay = true;
                    try {
                        Integer.parseInt(UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay());
                    } catch (NumberFormatException e) {
                        validDay = false;
                    }
                    customPkDateBirth.setTextInFormatDate((UserSession.getCurrentProfile() != null
                            && UserSession.getCurrentProfile().getIwaCustomerData() != null
                            ? ((!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth()) ?
                            UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth() : "")) :
                            ""),(((UserSession.getCurrentProfile() != null
                            && UserSession.getCurrentProfile().getIwaCustomerData() != null
                            && validDay) ?
                            UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay() : "")));
                    customPkDateBirth.showImage(false);
                }
            }
            // A stored district code selects its name by key. Otherwise the select placeholder is
            // shown, which submit later turns into an empty districtCode.
            if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getDistrictCode())) {
                customPkDistrict.setTextByKey(!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getDistrictCode()) ?
                        UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getDistrictCode() : ("")) ;

            } else {
                customPkDistrict.setText(getString(R.string.general_placeholderSelect));
            }
            // This is the inverse of the birth date condition above: if any of the three parts is
            // missing, the placeholder is shown instead.
            if (TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay()) || TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth()) || TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthYear()))
            customPkDateBirth.setText(context.getString(R.string.general_placeholderSelect));
            edtwhTelHome.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneHome()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneHome() : "");
            edtwhTelOffice.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneOffice()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getPhoneOffice() : "");
            edtwhAddress1.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1() : "");
            edtwhAddress2.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2() : "");
            edtwhAddress3.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3() : "");
            // The prefix is written as text, not by key. submit sends this text as mobilePrefix
            // but joins the selected key to the number for the OTP request.
            if(!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix())){
                customPkPrefix.setText(!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix() : "");
            }else{
                customPkPrefix.setText(getString(R.string.general_placeholderSelect));
            }
            edtwhPhone.setText(
                    !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone() : "");
            // An SMS-verified customer cannot change the prefix or the number; both are disabled
            // and greyed. This matches submit, which sends such customers straight to the upgrade
            // call without requesting a new OTP.
            if(UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()){
                customPkPrefix.setEnable(false);
                customPkPrefix.setTitleColor(getResources().getColor(R.color.line_grey));
                customPkPrefix.setTextColor(getResources().getColor(R.color.line_grey));
                customPkPrefix.showImage(false);

                edtwhPhone.setEnabled(false);
                edtwhPhone.setEditTextColor(getResources().getColor(R.color.line_grey));
                tvPhoneNumber.setTextColor(getResources().getColor(R.color.line_grey));
            }

        }
    }

    /**
     * Checks run from mobile up to first name, and each failing check overwrites the message, so
     * only the top-most failing field is reported. For example, an empty first name together with
     * an invalid mobile shows only the first-name message. Only the name checks set a dialog
     * title.
     */
    @OnClick
    public void submit(){
        String errorDesc = "";
        String errorTitle = "";
        boolean alert = false;
        String phone = edtwhPhone.getText();
        String prefix = customPkPrefix.getText();
        if (TextUtils.isEmpty(edtwhPhone.getText()) || TextUtils.isEmpty(customPkPrefix.getText()) || !ViewUtils.isValidPhoneNumber(customPkPrefix.getText(), edtwhPhone.getText())) {
            errorDesc = getString(R.string.editProfile_alertMessage_invalidMobileNo);
        }

        if (TextUtils.isEmpty(edtwhEmail.getText())) {
            errorDesc = getString(R.string.editProfile_alertMessage_invalidEmail);
        }

        if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
            errorTitle = getString(R.string.editProfile_alertMessage_title_invalidLastName);
            errorDesc = getString(R.string.editProfile_alertMessage_invalidLastName);
        }

        if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
            errorTitle = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
            errorDesc = getString(R.string.editProfile_alertMessage_invalidFirstName);
        }

        // One dismiss-only dialog is shown for the surviving message; with no title set it keeps
        // the dialog's default title.
        if (!TextUtils.isEmpty(errorDesc)) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            if (!TextUtils.isEmpty(errorTitle)) {
                dialog.title = errorTitle;
            }
            dialog.desc = errorDesc;
            dialog.topButtonText = getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
            alert = true;
        }

        // Nothing is built or sent while any check fails, and requestParams keeps its previous
        // contents.
        if (alert) return;


        // A fresh map replaces any earlier one, so keys from a previous submit never carry over
        // into this request.
        requestParams = new HashMap<>();

        // The title is omitted entirely while the picker still shows the select placeholder,
        // whereas the district below is sent as an empty string in that case.
        if(!cphTitle.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
            requestParams.put("title",cphTitle.getSelectedKey());
        }
        requestParams.put("firstName", edtwhFirstName.getText());
        requestParams.put("lastName", edtwhLastName.getText());
        if(!TextUtils.isEmpty(edtwhEmail.getText())) {
            requestParams.put("email", edtwhEmail.getText());
        }
        if(!TextUtils.isEmpty(edtwhPhone.getText())){
            requestParams.put("mobile",edtwhPhone.getText());
        }
        // The prefix is sent as its displayed text and skipped when it is blank or still the
        // placeholder.
        if(!TextUtils.isEmpty(customPkPrefix.getText()) && !customPkPrefix.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))){
            requestParams.put("mobilePrefix", customPkPrefix.getText());
        }

        // Each birth date part is sent under its own dotted key, and only when the picker has a
        // value for it.
        if(!TextUtils.isEmpty(customPkDateBirth.getDay())) {
            requestParams.put("dateOfBirth.day", customPkDateBirth.getDay());
        }

        if(!TextUtils.isEmpty(customPkDateBirth.getMonth())){
            requestParams.put("dateOfBirth.month", customPkDateBirth.getMonth());
        }

        if(!TextUtils.isEmpty(customPkDateBirth.getYear())){
            requestParams.put("dateOfBirth.year", customPkDateBirth.getYear());
        }

        // The three address lines are always present in the map, as empty strings when blank. The
        // home and office phones further down are omitted when blank.
        if(!TextUtils.isEmpty(edtwhAddress1.getText())){
            requestParams.put("address1", edtwhAddress1.getText());
        }else{
            requestParams.put("address1", "");
        }
        if(!TextUtils.isEmpty(edtwhAddress2.getText())){
            requestParams.put("address2", edtwhAddress2.getText());
        }else{
            requestParams.put("address2", "");
        }
        if(!TextUtils.isEmpty(edtwhAddress3.getText())){
            requestParams.put("address3", edtwhAddress3.getText());
        }else{
            requestParams.put("address3", "");
        }
        if(!customPkDistrict.getText().equalsIgnoreCase(getString(R.string.general_placeholderSelect))) {
            requestParams.put("districtCode", customPkDistrict.getSelectedKey());
        }else{
            requestParams.put("districtCode", "");
        }
        if(!TextUtils.isEmpty(edtwhTelHome.getText())){
            requestParams.put("phoneHome", edtwhTelHome.getText());
        }
        if(!TextUtils.isEmpty(edtwhTelOffice.getText())){
            requestParams.put("phoneOffice", edtwhTelOffice.getText());
        }

        // Either branch ends in an event whose handler hides this loading: the upgrade event, or
        // the OTP event carrying this screen's tag.
        showLoading("54");
        // Already-verified mobiles go straight to the upgrade call with the map. Others must first
        // receive an OTP, and the map travels on to the verification screen.
        if (UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()) {
            ApiClient.getInstance(getActivity()).submitMembershipUpgrade(requestParams);
        } else {
            // The OTP target is the prefix key joined to the number; for example, key "A" with
            // number "12345678" gives "A12345678". The third argument tags the reply so the OTP
            // handler below can recognise it.
            phone = customPkPrefix.getSelectedKey() + edtwhPhone.getText();
            ApiClient.getInstance(getActivity()).requestOTP(phone, "mobileVerification","MembershipUpgradeFragment");
        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        // Handles every account reply, not only the one requested after an upgrade. It clears the
        // global account-loading flag and the loading shown before getMyAccount.
        AppState.isAccountLoading = false;
        hideLoading("64");

        if (event.isSuccess()) {
            // A non-empty preferred language is upper-cased, stored under the Hawk key "TC" and in
            // AppState.language in one assignment, and then applied to the context.
            if (!TextUtils.isEmpty(event.getResponse().getPreferLanguage())) {
                String lang = event.getResponse().getPreferLanguage().toUpperCase();
                Hawk.put("TC", AppState.language = event.getResponse().getPreferLanguage().toUpperCase());

                ShareUtils.applyLanguage(context);

                String SysLoc = AppState.language;
            }

            // The account response and its derived values are copied into UserSession, which is
            // committed after each step.
            UserSession.myAccount = event.getResponse();
            UserSession.commit();
            UserSession.setCustomerType(event.getResponse().getCustomerType());
            event.getResponse().getIwaPointBalance();
            UserSession.commit();
            UserSession.purchaseAmount = event.getResponse().getPurchaseAmount();
            UserSession.commit();

            // Only a "Gold+" class, compared ignoring case, updates memberClass here and notifies
            // listeners through MemberClassChangedEvent; any other class leaves the session's
            // member class untouched.
            if (!TextUtils.isEmpty(event.getResponse().getMemberClass())) {
                String disabled = event.getResponse().getMemberClass();
                boolean flag = AppState.flag;
                if(disabled.equalsIgnoreCase("Gold+")){
                    UserSession.memberClass = "Gold+";
                    MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
                }
            }
            UserSession.pointBalance = event.getResponse().getPointBalance();
            UserSession.commit();
            UserSession.expendForUpgrade = String.valueOf(event.getResponse().getExpendForUpgrade());
            UserSession.commit();
            UserSession.burgundyUpgradeAmount = event.getResponse().getBurgundyUpgradeAmount();
            UserSession.commit();

            UserSession.goldUpgradeAmount = event.getResponse().getGoldUpgradeAmount();
            UserSession.commit();

            // An empty card number in the response keeps whatever card number the session already
            // holds.
            if (!TextUtils.isEmpty(event.getResponse().getIwaCustomerData().getCardNumber())) {
                UserSession.cardNumber = event.getResponse().getIwaCustomerData().getCardNumber();
            }

            UserSession.userName = event.getResponse().getIwaCustomerData().getName();

            // The congratulation screen gets the status for customer type "1", "2" or "5", and the
            // last two also get a member id; any other type opens it with neither field set.
            // Clearing the flag afterwards stops later account replies from reopening it.
            if(upgradeSuccess) {
                EShopperUpgradeCongratulationFragment fragment = new EShopperUpgradeCongratulationFragment();
                if (UserSession.customerType.equalsIgnoreCase("1")) {
                    fragment.status = "1";
                } else if (UserSession.customerType.equalsIgnoreCase("2")) {
                    fragment.memberId = ErrorDialogHelper.getMemberId(UserSession.getCurrentProfile());
                    fragment.status = "2";
                } else if (UserSession.customerType.equalsIgnoreCase("5")) {
                    fragment.memberId = ErrorDialogHelper.getMemberId(UserSession.getCurrentProfile());
                    fragment.status = "5";
                }
                addFragment(fragment);
                upgradeSuccess = false;
            }
        } else {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent event) {
        // OTP replies meant for other screens return before the loading is hidden, leaving them to
        // their own handlers.
        if (!event.getUniqueID().equalsIgnoreCase("MembershipUpgradeFragment")) {
            return;
        }
        hideLoading("47");
        // On success, the verification screen receives the same prefix-key-plus-number string used
        // for the request, the OTP prefix from the response, and the map built by submit.
        if (event.isSuccess()) {
            MembershipUpgradeAndSMSVerificationFragment membershipUpgradeAndSMSVerificationFragment = new MembershipUpgradeAndSMSVerificationFragment();

            membershipUpgradeAndSMSVerificationFragment.mobileNumber = customPkPrefix.getSelectedKey() + edtwhPhone.getText();
            membershipUpgradeAndSMSVerificationFragment.otpPrefix = event.getResponse().getOtpPrefix();
            membershipUpgradeAndSMSVerificationFragment.requestParams = requestParams;
            addFragment(membershipUpgradeAndSMSVerificationFragment);
        } else {
            // On failure the error dialog comes from the OTP event; the form stays filled, so
            // submit can request a new OTP.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

}
