/*
 * Runs the edit-profile screen. Each onResume resets the top bar and field hints, then sends
 * requests for the address book and country codes, plus the account and region districts when
 * needed, and fills the form from UserSession's current profile. Replies arrive as EventBus events
 * on the posting thread. Each subscriber hides the loader key its request showed, updates
 * UserSession or the static AppState caches, and redraws part of the form. submitProfile checks
 * the fields, builds a flat parameter map and sends editProfile, and a successful reply shows a
 * timed popup. The contactAddressUpdated flag ties a contact-address result to an account refetch
 * on the next resume.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddressBookResponseEvent;
import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Event.EditProfileEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.RegionDistrictsListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;
import com.zenronix.wine.View.CustomAddressView;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;

import app.core.main.event.account.IAccountUpdateContactDetailsSubmitEvent;
import app.core.main.event.account.NonLocalAccountUpdateContactDetailsSubmitEvent;
import app.wine.core.model.event.ResultEvent;
import app.wine.core.fragment.BaseFragment;
import app.core.main.fragment.account.TopRightClickListener;
import app.core.main.fragment.account.TopLeftClickListener;
import app.core.main.fragment.account.UpdatePopupTimer;
import app.core.main.fragment.account.AddressItemClickListener;
import app.core.main.fragment.account.AddAddressClickListener;
import app.core.main.fragment.account.MarketingSwitchListener;
import app.core.main.rest.callback.AddressBookCallback;
import app.core.main.rest.callback.CountryCodeCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Back presses reach onBackPressed through CustomOnBackPressedListener, which refetches the
 * account, clears the cached mobile prefix and then leaves.
 */
public class MyAccountEditProfileFragment extends BaseFragment implements CustomOnBackPressedListener {

    @BindView(R.id.hi_topBar)
    public TopBar topBar;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;

    @BindView(R.id.edtwh_phoneNo)
    public EditTextWithHeader edtwhPhoneNo;
    @BindView(R.id.cpk_birthday)
    public CustomPicker cpkBirthday;
    @BindView(R.id.rl_profix_top)
    public RelativeLayout rlProfixTop;
    @BindView(R.id.cpk_prefix)
    public CustomPicker cpkPrefix;
    @BindView(R.id.edtwh_lastName)
    public EditTextWithHeader edtwhLastName;
    @BindView(R.id.edtwh_firstName)
    public EditTextWithHeader edtwhFirstName;
    @BindView(R.id.cpk_title)
    public CustomPicker cpkTitle;
    @BindView(R.id.gtv_profile_password)
    public GeneralTitleView gtvProfilePassword;
    @BindView(R.id.edtwh_email)
    public EditTextWithHeader edtwhEmail;
    @BindView(R.id.sw_receive)
    public Switch swReceive;

    /**
     * Banner that showUpdateMessage reveals for profile and address results.
     */
    @BindView(R.id.ll_updatePopUp)
    public LinearLayout llUpdatePopUp;

    /**
     * Total lifetime in milliseconds of each UpdatePopupTimer started by showUpdateMessage; it
     * ticks every 1000 ms, so 5000 gives five ticks.
     */
    public int timerDurationMillis = 5000;
    /**
     * Holds only the latest timer, so onPause can cancel the one currently running; each call to
     * showUpdateMessage replaces it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Sets the banner text, makes it visible and starts a fresh UpdatePopupTimer bound to this
     * fragment. An earlier timer left in the field is overwritten, not cancelled.
     */
    public void showUpdateMessage(String msg) {
        tvUpdateMsg.setText(msg);
        llUpdatePopUp.setVisibility(View.VISIBLE);
        countDownTimer = new UpdatePopupTimer(this, timerDurationMillis, 1000L);
        countDownTimer.start();
    }

    @BindView(R.id.tv_updateMsg)
    public TextView tvUpdateMsg;

    /**
     * Cached in onCreateView and used for strings and colours by every handler, so handlers depend
     * on the view having been created.
     */
    public Context context;

    @BindView(R.id.ll_addAddress)
    public RelativeLayout llAddAddress;
    @BindView(R.id.ll_contactAddress)
    public RelativeLayout llContactAddress;
    @BindView(R.id.tv_addAddress)
    public TextView tvAddAddress;
    @BindView(R.id.tv_contactTxt)
    public TextView tvContactTxt;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.tv_phoneNumber)
    public TextView tvPhoneNumber;

    /**
     * Set by the ResultEvent handler when the contact-address success message arrives, and
     * consumed once by onResume to refetch the account.
     */
    public boolean contactAddressUpdated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater, then binds every @BindView field, so the fields
        // are null before this runs.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_profile_edit, container, false);
        ButterKnife.bind(this, view);
        context = getContext();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles the editProfile reply started by submitProfile, which showed loader 43.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EditProfileEvent editProfileEvent) {
        hideLoading("43");
        if (editProfileEvent.isSuccess()) {
            hideLoading("44");
            showUpdateMessage(context.getString(R.string.profile_label_profile_updated_success));
            // Re-evaluates the birthday lock from the date now held by the picker, so a freshly
            // saved full date locks the field.
            updateBirthdayPicker(false);
            // Logs an "Interaction" analytics event named update_profile, with group_id set to the
            // same name, only on success.
            Bundle params = Analytics.createBundle("Interaction",
                    "update_profile",
                    "");
            params.putString("group_id", "update_profile");
            Analytics.logEvent(getActivity(), "update_profile", params);
        } else {
            // On failure the error code and raw response go to the shared error dialog, and the
            // form keeps its edited values.
            ErrorDialogHelper.showError(getFragmentManager(), context, editProfileEvent.getErrorCode(), editProfileEvent.getResponse(), null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the popup timer so it doesn't tick while the fragment is paused; the banner keeps
        // whatever visibility it had.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden by default; the address book handler shows it again when there are no addresses,
        // only shipping addresses, or an error.
        llContactAddress.setVisibility(View.GONE);

        // Runs only after a contact-address update was reported. The flag is cleared first so the
        // account is fetched once per update; the reply is handled by the MyAccountResponseEvent
        // subscriber under loader 66.
        if (contactAddressUpdated) {
            contactAddressUpdated = false;
            showLoading("66");
            ApiClient.getInstance(context).getMyAccount();
        }

        // Region districts are fetched only while the AppState cache is empty; the reply fills the
        // cache under loader 67.
        if (AppState.regionDistricts == null) {
            showLoading("67");
            ApiClient.getInstance(context).requestRegionDistricts();
        }

        // Loader 65 covers both requests below and is hidden only after both replies have arrived.
        showLoading("65");
        ApiClient addressBookClient = ApiClient.getInstance(context);
        addressBookClient.enqueue(addressBookClient.service.getAddressBook(), new AddressBookCallback());
        ApiClient countryCodeClient = ApiClient.getInstance(context);
        countryCodeClient.enqueue(countryCodeClient.service.getCountryCode(), new CountryCodeCallback());
        Analytics.trackScreen(getActivity(), "my-account", "my-account/update-profile");

        topBar.setLeftImage(R.drawable.close);
        topBar.setRightTextButtonString(context.getString(R.string.editProfile_placeholder_save));

        // Clears the address rows before the address book reply rebuilds them, so repeated resumes
        // don't duplicate rows.
        llAddress.removeAllViews();

        cpkBirthday.setType("dayMonthYearDialog");
        cpkBirthday.setContext(this);
        cpkTitle.setHint(context.getString(R.string.editProfile_placeholder_title) + "*");
        edtwhFirstName.setHint(getString(R.string.editProfile_placeholder_firstName) + "*");
        edtwhLastName.setHint(getString(R.string.editProfile_placeholder_lastName) + "*");
        edtwhEmail.setHint(getString(R.string.profile_label_email));

        restoreMarketingOptOut();

        // Guests can't edit the title or names. With titleFlag "1" the title picker is greyed but
        // stays clickable; otherwise it is made unclickable.
        if (UserSession.isGuest()) {
            cpkTitle.setEnable(false);
            edtwhFirstName.setEnabled(false);
            edtwhLastName.setEnabled(false);
            if (UserSession.titleFlag.equalsIgnoreCase("1")) {
                cpkTitle.setTextColor(context.getColor(R.color.line_grey));
                cpkTitle.setTitleColor(context.getColor(R.color.line_grey));
                cpkTitle.setClickable(true);
            } else {
                cpkTitle.setClickable(false);
            }
        } else {
            // Only an opening state: populateProfileForm runs next and may lock the birthday again
            // once the profile has a month or day.
            cpkBirthday.setEnable(true);
        }

        // Listeners are attached after the form is filled, so on first display the programmatic
        // setChecked calls don't reach MarketingSwitchListener.
        populateProfileForm();
        swReceive.setOnCheckedChangeListener(new MarketingSwitchListener(this));
        topBar.setRightTextOnClick(new TopRightClickListener(this));
        topBar.setLeftOnClick(new TopLeftClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Shows loader 60 and refetches the account before goBack, so the previous screen can pick
        // up fresh data.
        showLoading("60");
        ApiClient.getInstance(getActivity()).getMyAccount();
        // Clearing the cached prefix makes the next populateProfileForm take the prefix from the
        // profile.
        AppState.mobilePrefix = "";
        goBack();
    }

    /**
     * With true, loads the profile's birth month and day into the picker and locks it once either
     * is known. With false, decides the lock from the picker's current selectedDate.
     */
    public final void updateBirthdayPicker(boolean checkValue) {
        if (checkValue) {
            if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null) {
                String month = "";
                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth())) {
                    month = UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth();
                }

                // The day is kept only if Integer.parseInt accepts it. For example "12" is kept,
                // while "abc", "" or null throw NumberFormatException and become "".
                String birthday = UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay();
                boolean isNumeric = true;
                try {

                    Integer.parseInt(birthday);
                } catch (NumberFormatException e) {
                    isNumeric = false;
                }
                if (isNumeric) {
                    birthday = UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay();
                } else {
                    birthday = "";
                }
                if (checkValue) {
                    cpkBirthday.setShowFutureDate(true);
                }
                cpkBirthday.setTextInFormatDate(month, birthday);
                // Editable only when both parts are empty. For example month "5" with day "abc"
                // gives month "5" and day "", so the picker is locked.
                if (TextUtils.isEmpty(month) && TextUtils.isEmpty(birthday)) {
                    cpkBirthday.setEnable(true);
                } else {
                    cpkBirthday.setEnable(false);
                }
            }
        } else {
            if (cpkBirthday != null) {
                // Enabled unless the selection has exactly three entries with non-zero values at
                // indices 1 and 2. For example {1990, 5, 12} locks the picker, and {1990, 0, 12}
                // leaves it editable.
                int[] d = cpkBirthday.selectedDate;
                cpkBirthday.setEnable(d.length != 3 || d[1] == 0 || d[2] == 0);
            }
        }
    }

    /**
     * Opens the contact-address editor with mode 1 and the edit-contact-address title, as a
     * fragment added over this one.
     */
    @OnClick(R.id.ll_contactAddress)
    public void onViewClicked() {
        MyAccountEditProfileAddressFragment myAccountEditProfileAddressFragment = new MyAccountEditProfileAddressFragment();
        myAccountEditProfileAddressFragment.mode = 1;
        myAccountEditProfileAddressFragment.title = context.getString(R.string.editProfile_placeholder_edit_contact_address);
        addFragment(myAccountEditProfileAddressFragment);
    }

    /**
     * Validates, then sends the edit. Later checks overwrite earlier ones, so the dialog shows
     * only the highest-priority problem: first name, then last name, then email, then birthday.
     */
    public void submitProfile() {
        ViewUtils.isValidPhoneNumber(cpkPrefix.getSelectedKey(), edtwhPhoneNo.getText());
        String alertMessage = "";
        String alertTitle = "";
        if (TextUtils.isEmpty(cpkPrefix.getText())) {
        }
        // A birthday is rejected only when the picker has text and the date is later than today.
        if (!TextUtils.isEmpty(cpkBirthday.getText()) && cpkBirthday.isLateThanToDay()) {
            alertMessage = getString(R.string.editProfile_alertMessage_invalidBirthday);
        }
        if (TextUtils.isEmpty(edtwhEmail.getText())) {
            alertMessage = getString(R.string.editProfile_alertMessage_invalidEmail);
        }
        if (TextUtils.isEmpty(edtwhLastName.getText()) || !ViewUtils.isValidName(edtwhLastName.getText())) {
            alertMessage = getString(R.string.editProfile_alertMessage_invalidLastName);
            alertTitle = getString(R.string.editProfile_alertMessage_title_invalidLastName);
        }
        // For example, an empty email together with an invalid first name shows only the
        // first-name message and its title.
        if (TextUtils.isEmpty(edtwhFirstName.getText()) || !ViewUtils.isValidName(edtwhFirstName.getText())) {
            alertMessage = getString(R.string.editProfile_alertMessage_invalidFirstName);
            alertTitle = getString(R.string.editProfile_alertMessage_title_invalidFirstName);
        }
        boolean hasError = false;
        if (!TextUtils.isEmpty(alertMessage)) {
            GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
            // Only the name checks set a title, so email and birthday problems show a dialog with
            // no title assigned.
            if (!TextUtils.isEmpty(alertTitle)) {
                globalDialogFragment.title = alertTitle;
            }
            globalDialogFragment.desc = alertMessage;
            globalDialogFragment.topButtonText = getString(R.string.button_ok_cap);
            globalDialogFragment.show(getFragmentManager(), "");

            hasError = true;
        }

        if (hasError) {
            return;
        }

        // Field values are sent as a flat string map. The boolean switch state becomes "true" or
        // "false" through string concatenation.
        HashMap<String, String> params = new HashMap<>();
        params.put("firstName", TextUtils.isEmpty(edtwhFirstName.getText()) ? "" : edtwhFirstName.getText());
        params.put("lastName", TextUtils.isEmpty(edtwhLastName.getText()) ? "" : edtwhLastName.getText());
        params.put("marketingOptOut", swReceive.isChecked() + "");

        UserSession.getCurrentProfile().getIwaCustomerData().isEmailVerificationFlag();

        // Always present when this point is reached, because an empty email already stopped the
        // submit above.
        if (!TextUtils.isEmpty(edtwhEmail.getText())) {
            params.put("email", edtwhEmail.getText());
        }

        // Date parts are sent separately under dotted keys, and each one only if the picker
        // returns it non-empty.
        if (!TextUtils.isEmpty(cpkBirthday.getText())) {
            if (!TextUtils.isEmpty(cpkBirthday.getDay())) {
                params.put("dateOfBirth.day", cpkBirthday.getDay());
            }
            if (!TextUtils.isEmpty(cpkBirthday.getMonth())) {
                params.put("dateOfBirth.month", cpkBirthday.getMonth());
            }
            if (!TextUtils.isEmpty(cpkBirthday.getYear())) {
                params.put("dateOfBirth.year", cpkBirthday.getYear());
            }
        }

        // Sends the selected title key from the title_key array, not the displayed title text.
        String titleCodeF = cpkTitle.getSelectedKey();
        if (!TextUtils.isEmpty(titleCodeF)) {
            params.put("titleCode", titleCodeF);
        }

        // Loader 43 shown here is hidden by the EditProfileEvent subscriber.
        showLoading("43");
        ApiClient apiClient = ApiClient.getInstance(getActivity());
        apiClient.enqueue(apiClient.service.editProfile(params), new app.wine.core.network.callback.EditProfileCallback());
    }

    /**
     * Sets the marketing switch from the profile flag. Nothing changes when the profile or its
     * customer data is null.
     */
    public final void restoreMarketingOptOut() {
        if (UserSession.getCurrentProfile() != null &&
                UserSession.getCurrentProfile().getIwaCustomerData() != null) {
            swReceive.setChecked(UserSession.getCurrentProfile().getIwaCustomerData().isMarketingOptOutFlag());
        }
    }

    /**
     * Fills every field from UserSession's current profile. It returns early without a profile,
     * and runs on each resume and after each fresh account reply.
     */
    public void populateProfileForm() {
        if (UserSession.getCurrentProfile() == null) return;

        updateBirthdayPicker(true);
        restoreMarketingOptOut();

        if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
            // title_value and title_key are parallel arrays. The picker shows values and reports
            // keys, and setTextByValue selects the entry whose value matches the profile title.
            String[] TITLE = getResources().getStringArray(R.array.title_value);
            String[] TITLE_CODE = getResources().getStringArray(R.array.title_key);
            cpkTitle.setValueArray(TITLE);
            cpkTitle.setKeyArray(TITLE_CODE);
            cpkTitle.setTextByValue(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle());

            // When titleFlag isn't "1", the title header is greyed and its image hidden.
            if (!UserSession.titleFlag.equalsIgnoreCase("1")) {
                cpkTitle.setTitleColor(context.getColor(R.color.line_grey));
                cpkTitle.showImage(false);
            }
            edtwhFirstName.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName());
            edtwhLastName.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName());
            edtwhEmail.setText(TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getEmail()) ? "" : UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getEmail());

            edtwhPhoneNo.setText((!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone()) ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone() : ""));
        }

        // A prefix cached in AppState takes priority over the one stored in the profile.
        if (!TextUtils.isEmpty(AppState.mobilePrefix)) {
            cpkPrefix.setText(AppState.mobilePrefix);
        } else {
            // If any link of the profile chain is null, the NullPointerException is swallowed and
            // the prefix picker keeps its current text.
            try {
                cpkPrefix.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
            } catch (NullPointerException e) {

            }
        }

        cpkTitle.setTitleColor(context.getColor(R.color.line_grey));
        cpkBirthday.setTextColor(context.getColor(R.color.line_grey));
        cpkBirthday.setTitleColor(context.getColor(R.color.line_grey));

        ArrayList<String> districtName = new ArrayList<>();
        ArrayList<String> districtCode = new ArrayList<>();
        if (AppState.regionDistricts != null && AppState.regionDistricts.getRegions() != null) {
            if (AppState.regionDistricts.getRegions().size() > 0) {
                for (int i = 0; i < AppState.regionDistricts.getRegions().size(); i++) {
                    for (int j = 0; j < AppState.regionDistricts.getRegions().get(i).getDistricts().size(); j++) {
                        districtName.add(AppState.regionDistricts.getRegions().get(i).getDistricts().get(j).getName());
                        districtCode.add(AppState.regionDistricts.getRegions().get(i).getDistricts().get(j).getCode());
                    }
                }
            }
        }

        String[] codeSelect = districtCode.toArray(new String[districtCode.size()]);
        String[] nameSelect = districtName.toArray(new String[districtName.size()]);
        // Once the phone is SMS-verified, the prefix and number are locked and greyed so they
        // can't be changed here.
        if (UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()) {
            cpkPrefix.setEnable(false);
            cpkPrefix.setTextColor(context.getColor(R.color.light_grey));
            edtwhPhoneNo.setEnabled(false);
            edtwhPhoneNo.setEditTextColor(context.getColor(R.color.light_grey));
            tvPhoneNumber.setTextColor(context.getColor(R.color.light_grey));
        }

        // Email is never editable on this screen; it is shown dimmed with a 20% black text colour.
        edtwhEmail.setEnabled(false);
        edtwhEmail.setEditTextColor(context.getColor(R.color.transparent_black_20));

        // Builds the change-password link: the subtitle text is underlined across its full length
        // and coloured gold.
        SpannableString content = new SpannableString(getString(R.string.profile_label_changePassword));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(getResources().getColor(R.color.gold));
        underlineSpan.updateDrawState(textPaint);
        content.setSpan(underlineSpan, 0, getString(R.string.profile_label_changePassword).length(), 0);
        gtvProfilePassword.getSubTitleTextView().setText(content);
        gtvProfilePassword.getSubTitleTextView().setVisibility(View.VISIBLE);
        gtvProfilePassword.setSubTitleColor(getResources().getColor(R.color.gold));
        gtvProfilePassword.setSubTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // enter and exit wrap the navigation, and the finally block runs exit even if
                // addFragment throws.
                ClickTracker.ClickType originalState = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(originalState, view);
                try {
                    addFragment(new ChangePasswordFragment());
                } finally {
                    ClickTracker.exit(originalState);
                }
            }
        });


    }

    /**
     * Caches the districts only on success; loader 67 is hidden whatever the outcome.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionDistrictsListResponseEvent regionDistrictsListResponseEvent) {
        hideLoading("67");
        if (regionDistrictsListResponseEvent.isSuccess()) {
            AppState.regionDistricts = regionDistrictsListResponseEvent.getResponse();
        }
    }

    /**
     * Stores the fresh account, lets UserSession refresh its derived state, then refills the form
     * from it. Loader 66 is hidden even on failure.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent myAccountResponseEvent) {
        hideLoading("66");
        if (myAccountResponseEvent.isSuccess() && myAccountResponseEvent.getResponse() != null) {
            UserSession.myAccount = myAccountResponseEvent.getResponse();
            UserSession.refresh();
            populateProfileForm();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(IAccountUpdateContactDetailsSubmitEvent iAccountUpdateContactDetailsSubmitEvent) {

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NonLocalAccountUpdateContactDetailsSubmitEvent nonLocalAccountUpdateContactDetailsSubmitEvent) {

    }

    /**
     * Handles a generic result, such as a contact-address update. It hides loader 65, clears the
     * address rows and then reruns onResume to rebuild the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ResultEvent iAccountUpdateContactDetailsEvent) {
        hideLoading("65");
        llAddress.removeAllViews();

        if (iAccountUpdateContactDetailsEvent.success) {

            // Concatenating "" turns a null message into the text "null".
            showUpdateMessage(iAccountUpdateContactDetailsEvent.message + "");
            // The flag is set before onResume is called below, so that call refetches the account
            // at once.
            if (context.getString(R.string.profile_label_contactAddress_updated_success).equalsIgnoreCase(iAccountUpdateContactDetailsEvent.message)) {
                contactAddressUpdated = true;
            }
        }
        onResume();
    }

    // The "65" loader is hidden once both the address book and the country codes have arrived
    public boolean addressBookLoaded = false;
    public boolean countryCodeLoaded = false;

    /**
     * Rebuilds the address list. For each type, only the first contact address and the first
     * shipping address get showType true, and the contact address is moved to the top.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddressBookResponseEvent addressBookResponseEvent) {
        addressBookLoaded = true;
        if (countryCodeLoaded)
            hideLoading("65");
        if (addressBookResponseEvent.isSuccess()) {
            // A successful address book reply clears the cached prefix. The form was already
            // filled during onResume, so a prefix set elsewhere applies to that one pass only.
            AppState.mobilePrefix = "";
            if (addressBookResponseEvent.getResponse() != null &&
                    addressBookResponseEvent.getResponse().getAddresses() != null) {
                ArrayList<AddressBookResponse.AddressesBean> addressesBeanArrayList = addressBookResponseEvent.getResponse().getAddresses();
                boolean isContactShow = false;
                boolean isShippingShow = false;
                if (addressesBeanArrayList != null &&
                        addressesBeanArrayList.size() > 0) {
                    tvAddAddress.setText(context.getString(R.string.profile_label_address_delivery));
                    boolean isContact = false;
                    boolean isShipping = false;
                    ArrayList<AddressBookResponse.AddressesBean> addressesBeans = new ArrayList<>();
                    for (AddressBookResponse.AddressesBean addressesBean : addressesBeanArrayList) {
                        // Only the first contact address is added to the list; later contact
                        // addresses are kept off it unless they are also shipping addresses.
                        if (addressesBean.isIsContactAddress()) {
                            String address1 = addressesBean.getLine1();
                            String address2 = addressesBean.getLine2();
                            String address3 = addressesBean.getLine3();
                            if (!isContact) {
                                isContact = true;
                                addressesBean.setShowType(true);
                                addressesBeans.add(addressesBean);
                                isContactShow = true;
                            } else {
                                addressesBean.setShowType(false);
                                isContactShow = true;
                            }
                        }
                        // Every shipping address is listed, skipping one already added as a
                        // contact, as judged by contains and the bean's equals. A bean that is
                        // both types ends with the showType chosen here.
                        if (addressesBean.isIsShippingAddress()) {
                            if (!isShipping) {
                                isShipping = true;
                                addressesBean.setShowType(true);
                            } else {
                                addressesBean.setShowType(false);
                            }
                            isShippingShow = true;
                            if (!addressesBeans.contains(addressesBean)) {
                                addressesBeans.add(addressesBean);
                            }
                        }
                    }
                    AddressBookResponse.AddressesBean contactAddress = new AddressBookResponse.AddressesBean();
                    int contactIndex = -1;
                    // Finds the last contact entry in the list and moves it to the front. For
                    // example [S1, C1, S2] becomes [C1, S1, S2].
                    for (int i = 0; i < addressesBeans.size(); i++) {
                        if (addressesBeans.get(i).isIsContactAddress()) {
                            contactAddress = addressesBeans.get(i);
                            contactIndex = i;
                        }
                    }
                    if (contactIndex != -1) {
                        addressesBeans.remove(contactIndex);
                        addressesBeans.add(0, contactAddress);
                    }

                    for (int i = 0; i < addressesBeans.size(); i++) {
                        CustomAddressView cad = new CustomAddressView(context);
                        cad.setData(addressesBeans.get(i));
                        // Each row's listener gets the whole list and its own index, so the order
                        // built above decides which address a tap opens.
                        cad.setOnClickListener(new AddressItemClickListener(this, addressesBeans, i));
                        llAddress.addView(cad);

                    }

                    if (addressesBeans.size() == 0) {
                        llAddress.setVisibility(View.GONE);
                    } else {
                        llAddress.setVisibility(View.VISIBLE);
                    }

                    // Stays true only when no address is marked as contact or shipping.
                    // AddAddressClickListener receives the value and may take a different path for
                    // that case.
                    boolean noAddressFound = true;
                    if (!isContactShow && !isShippingShow) {
                        tvContactTxt.setText(context.getString(R.string.editProfile_placeholder_edit_contact_address));
                    } else {
                        if (isContactShow && !isShippingShow) {
                            tvAddAddress.setText(context.getString(R.string.profile_label_address_delivery));
                        } else if (isContactShow && isShippingShow) {
                            tvAddAddress.setText(context.getString(R.string.profile_label_address_delivery));
                        } else if (!isContactShow && isShippingShow) {
                            llContactAddress.setVisibility(View.VISIBLE);
                            llAddAddress.setVisibility(View.VISIBLE);
                            tvAddAddress.setText(context.getString(R.string.profile_label_address_delivery));
                        }
                        noAddressFound = false;
                    }

                    llAddAddress.setOnClickListener(new AddAddressClickListener(this, noAddressFound));
                } else {
                    // An empty list hides the add-address row and offers the contact-address row
                    // instead.
                    llAddAddress.setVisibility(View.GONE);
                    llContactAddress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On failure the same rows are switched as for an empty list before the error dialog
            // is shown.
            llAddAddress.setVisibility(View.GONE);
            llContactAddress.setVisibility(View.VISIBLE);
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), addressBookResponseEvent.getErrorCode(), addressBookResponseEvent.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountryCodeEvent countryCodeEvent) {
        // Marks this reply as arrived and hides loader 65 only if the address book reply has
        // already arrived.
        countryCodeLoaded = true;
        if (addressBookLoaded && countryCodeLoaded)
            hideLoading("65");
        if (countryCodeEvent.isSuccess()) {
            // The reply is sorted and cached only when both the highlighted regions and the other
            // countries are present and non-empty.
            if (countryCodeEvent.getResponse() != null &&
                    countryCodeEvent.getResponse().getHighlightedRegions() != null
                    && countryCodeEvent.getResponse().getOtherCountries() != null
                    && countryCodeEvent.getResponse().getHighlightedRegions().size() != 0
                    && countryCodeEvent.getResponse().getOtherCountries().size() != 0) {
                // Sorts the other countries in place by name in the current AppState.language:
                // "EN" uses the English name, "SC" the Zh name, and any other code the Zt name.
                // String.valueOf turns a null left-hand name into "null".
                Collections.sort(countryCodeEvent.getResponse().getOtherCountries(), new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        CountryCodeResponse.OtherCountriesBean lhs = (CountryCodeResponse.OtherCountriesBean) o1;
                        CountryCodeResponse.OtherCountriesBean rhs = (CountryCodeResponse.OtherCountriesBean) o2;
                        switch (AppState.language) {
                            case "EN":
                                return String.valueOf(lhs.getCountryNameEn()).compareTo(rhs.getCountryNameEn());
                            case "SC":
                                return String.valueOf(lhs.getCountryNameZh()).compareTo(rhs.getCountryNameZh());
                            default:
                                return String.valueOf(lhs.getCountryNameZt()).compareTo(rhs.getCountryNameZt());
                        }
                    }
                });
                // The whole event, with its list now sorted, is cached in AppState for later use.
                AppState.countryCodeEvent = countryCodeEvent;
            }
        } else {
            // On failure the cached country codes are left unchanged and the shared error dialog
            // is shown.
            ErrorDialogHelper.showError(getFragmentManager(), context, countryCodeEvent.getErrorCode(), countryCodeEvent.getResponse(), null);
        }
    }

}
