/*
 * Shows the signed-in member's profile read-only: title, names, email, phone, address lines,
 * district, birthday and a change-password link. Each onResume redraws from
 * UserSession.getCurrentProfile(), and so does each MemberInfoUpdatedEvent, which also hides the
 * loading overlay. Each redraw runs updateLabels for fixed captions and the edit button, then
 * updateContactInfo for the data. The edit button opens MyAccountEditProfileFragment only while no
 * account load is running. It is not installed by updateLabels while the profile's upgrade status
 * is "upgrading". The change-password subtitle opens ChangePasswordFragment in the same container.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;
import com.google.gson.Gson;

import app.wine.core.event.message.MemberInfoUpdatedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountProfileFragment extends BaseFragment {

    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.gtvProfileTitle)
    public GeneralTitleView gtvProfileTitle;
    @BindView(R.id.gtvProfileFirstName)
    public GeneralTitleView gtvProfileFirstName;
    @BindView(R.id.gtvProfileLastName)
    public GeneralTitleView gtvProfileLastName;
    @BindView(R.id.gtvProfileEmail)
    public GeneralTitleView gtvProfileEmail;
    @BindView(R.id.gtvProfilePhoneNumber)
    public GeneralTitleView gtvProfilePhoneNumber;

    /**
     * For each address row, the Title view receives hint text in updateLabels and the Content view
     * receives the value in updateContactInfo.
     */
    @BindView(R.id.tvAddressLine1Title)
    public TextView tvAddressLine1Title;
    @BindView(R.id.tvAddressLine1Content)
    public TextView tvAddressLine1Content;
    @BindView(R.id.llAddressLine1)
    public LinearLayout llAddressLine1;
    @BindView(R.id.tvAddressLine2Title)
    public TextView tvAddressLine2Title;
    @BindView(R.id.tvAddressLine2Content)
    public TextView tvAddressLine2Content;
    @BindView(R.id.llAddressLine2)
    public LinearLayout llAddressLine2;
    @BindView(R.id.tvAddressLine3Title)
    public TextView tvAddressLine3Title;
    @BindView(R.id.tvAddressLine3Content)
    public TextView tvAddressLine3Content;
    @BindView(R.id.llAddressLine3)
    public LinearLayout llAddressLine3;
    @BindView(R.id.tvAddressDistrictTitle)
    public TextView tvAddressDistrictTitle;
    @BindView(R.id.tvAddressDistrictContent)
    public TextView tvAddressDistrictContent;
    @BindView(R.id.llAddressDistrict)
    public LinearLayout llAddressDistrict;

    @BindView(R.id.gtvProfileBirthday)
    public GeneralTitleView gtvProfileBirthday;
    @BindView(R.id.gtvProfilePassword)
    public GeneralTitleView gtvProfilePassword;

    /**
     * Overlay shown while AppState.isAccountLoading is set; ivAccountLoading inside it shows the
     * loading drawable.
     */
    @BindView(R.id.llAccountLoading)
    public LinearLayout llAccountLoading;
    @BindView(R.id.ivAccountLoading)
    public ImageView ivAccountLoading;

    //region Activity LifeCycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the returned
        // view is attached by the fragment framework.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_account_profile, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * POSTING runs the handler on whichever thread posts the event. Views are changed here, so
     * MemberInfoUpdatedEvent must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MemberInfoUpdatedEvent event) {
        // An update means loading has ended, so the overlay is hidden before labels and contact
        // data are redrawn from the refreshed profile.
        llAccountLoading.setVisibility(View.GONE);
        updateLabels();
        updateContactInfo();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Glide.with(this) ties the load to the fragment's lifecycle; the loading image is
        // reloaded on every resume.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivAccountLoading);
        Glide.with(this).load(R.drawable.wine_loading).into(imageViewTarget);
        Analytics.trackScreen(getActivity(), "my-account", "my-account/account-details");

        // The overlay mirrors the flag at resume time; if loading is still in progress, the later
        // MemberInfoUpdatedEvent hides it.
        if (AppState.isAccountLoading) {
            llAccountLoading.setVisibility(View.VISIBLE);
        } else {
            llAccountLoading.setVisibility(View.GONE);
        }

        // updateContactInfo runs even when updateLabels returns early for an upgrading profile, so
        // data is shown in both cases.
        updateLabels();
        updateContactInfo();
    }

    //endregion

    public void updateContactInfo() {
        String strData = new Gson().toJson(UserSession.getCurrentProfile());
        String contactInfo = new Gson().toJson(UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null
                ? UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() : null);

        //Contact Info
        if (UserSession.getCurrentProfile() != null) {
            if (UserSession.getCurrentProfile().getIwaCustomerData() != null &&
                    UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress() != null) {
                gtvProfileTitle.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getTitle());
                gtvProfileFirstName.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getFirstName());
                gtvProfileLastName.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLastName());
                gtvProfileEmail.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getEmail());

                // Joins prefix and phone with one space when both are non-empty, for example "12"
                // and "3456" give "12 3456". Only one of them gives that one alone, and neither
                // gives an empty subtitle.
                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix()) &&
                        !TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone())) {
                    gtvProfilePhoneNumber.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix() + " " + UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone());
                } else if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix())) {
                    gtvProfilePhoneNumber.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePrefix());
                } else if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone())) {
                    gtvProfilePhoneNumber.setSubTitle(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getMobilePhone());
                } else {
                    gtvProfilePhoneNumber.setSubTitle("");
                }

                // Empty lines are written as "" rather than skipped, so text from an earlier
                // profile does not linger; rows 1 to 3 stay visible either way.
                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1()))
                    tvAddressLine1Content.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine1());
                else
                    tvAddressLine1Content.setText("");

                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2()))
                    tvAddressLine2Content.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine2());
                else
                    tvAddressLine2Content.setText("");

                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3()))
                    tvAddressLine3Content.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getLine3());
                else
                    tvAddressLine3Content.setText("");

                if (!TextUtils.isEmpty(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getDistrictText())) {
                    llAddressDistrict.setVisibility(View.VISIBLE);
                    tvAddressDistrictContent.setText(UserSession.getCurrentProfile().getIwaCustomerData().getContactAddress().getDistrictText());
                } else {
                    llAddressDistrict.setVisibility(View.GONE);
                }
            }


            //Birthday Info
            if (UserSession.getCurrentProfile().getIwaCustomerData() != null) {
                // ViewUtils.formatDate receives the app language with birth month and day only; no
                // year is passed.
                String strBirthdayFormat = ViewUtils.formatDate(AppState.language, UserSession.getCurrentProfile().getIwaCustomerData().getBirthMonth(), UserSession.getCurrentProfile().getIwaCustomerData().getBirthDay());
                gtvProfileBirthday.setSubTitle(strBirthdayFormat);
            }

            //Password
            SpannableString gtvSpannableString = new SpannableString(getString(R.string.profile_label_changePassword));
            UnderlineSpan underlineSpan = new UnderlineSpan();
            TextPaint textPaint = new TextPaint();
            textPaint.setColor(getResources().getColor(R.color.gold));
            underlineSpan.updateDrawState(textPaint);
            gtvSpannableString.setSpan(underlineSpan, 0, getString(R.string.profile_label_changePassword).length(), 0);
            gtvProfilePassword.getSubTitleTextView().setText(gtvSpannableString);
            gtvProfilePassword.getSubTitleTextView().setVisibility(View.VISIBLE);
            gtvProfilePassword.setSubTitleColor(getResources().getColor(R.color.gold));
            // A new listener replaces the previous one on each redraw, so repeated resumes do not
            // stack handlers.
            gtvProfilePassword.setSubTitleOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // exit() sits in finally so each enter() is matched even if opening the
                    // fragment throws.
                    ClickTracker.ClickType _clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(_clickType, v);
                    try {
                        // A fresh ChangePasswordFragment is created per tap and added into this
                        // fragment's container via the base class helpers.
                        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                        addFragment(changePasswordFragment, getContainerId());
                    } finally {
                        ClickTracker.exit(_clickType);
                    }
                }
            });
        }
    }

    /**
     * Sets fixed captions, then installs the edit button unless the profile is upgrading; it needs
     * a current profile with a non-null upgrade status.
     */
    public void updateLabels() {
        gtvProfileEmail.setTitle(getString(R.string.profile_label_email));

        tvAddressLine1Title.setHint(getString(R.string.myProfile_label_addressLine1) + "*");
        tvAddressLine2Title.setHint(getString(R.string.myProfile_label_addressLine2));
        tvAddressLine3Title.setHint(getString(R.string.myProfile_label_addressLine3));

        // Case-insensitive match, so "Upgrading" also returns here; this call then leaves the top
        // bar's right button as it was, including any button set by an earlier call.
        if (UserSession.getCurrentProfile().getUpgradeStatus().equalsIgnoreCase("upgrading")) {
            return;
        }

        //Edit
        topBar.setRightTextButtonString(getString(R.string.profile_button_edit));
        topBar.setRightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType _clickType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(_clickType, v);
                try {
                    // A tap while AppState.isAccountLoading is set is still tracked by
                    // ClickTracker but opens nothing.
                    if (!AppState.isAccountLoading) {
                        MyAccountEditProfileFragment editProfileFragment = new MyAccountEditProfileFragment();
                        addFragment(editProfileFragment, getContainerId());
                    }
                } finally {
                    ClickTracker.exit(_clickType);
                }
            }
        });
    }
}
