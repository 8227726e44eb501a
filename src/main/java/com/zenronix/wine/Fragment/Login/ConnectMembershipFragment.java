/*
 * Screen where a member enters a membership card number to link it to a new account. submit checks
 * that the field is not empty and asks ApiClient to request a one-time code, tagged with this
 * class's simple name. The reply arrives as a RequestOTPEvent. The handler ignores events with a
 * different tag. Otherwise it opens RegistrationVerificationFragment (by email when the reply has
 * one, else by mobile), offers login for error E500053, or shows the shared error dialog. An
 * underlined label opens a hint dialog with a card image.
 */
package com.zenronix.wine.Fragment.Login;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.View.EditTextWithHeader;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ConnectMembershipFragment extends BaseFragment {

    @BindView(R.id.edtwhConnectMember)
    public
    EditTextWithHeader edtwhConnectMember;

    @BindView(R.id.tvWhatIsNo)
    public TextView tvWhatIsNo;

    /**
     * Stays empty until a submit passes the empty check. After that it holds the entered number,
     * which is read only by the analytics event after a successful code request.
     */
    public String membershipNo = "";

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to. The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_connect_membership, container, false);

        //#REVIEW qualition - Find Views Using ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // delay focusing the view until it is laid out
        if(ErrorDialogHelper.shouldShow() && getView() != null){
            // getView is read again when the Runnable runs 100 ms later, not when the task is
            // scheduled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ErrorDialogHelper.show(getView());
                }
            },100);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestOTPEvent event)
    {
        // Loading is hidden before the tag check, so a RequestOTPEvent meant for another screen
        // still dismisses this screen's loading indicator.
        hideLoading("51");
        // submit passes this class's simple name as the request tag, and replies with any other
        // tag are dropped here.
        if(!event.getUniqueID().equalsIgnoreCase(ConnectMembershipFragment.class.getSimpleName())) return;
        if(event.isSuccess())
        {
            // A success with no response, or with an empty otpPrefix, does nothing further: no
            // analytics event and no navigation.
            if(event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getOtpPrefix()))
            {
                Analytics.logEvent(getActivity(), "link_membership_card", Analytics.createBundle("Interaction", "link_membership_card", membershipNo));

                // Email wins when both contacts are present. The mobile branch runs whenever email
                // is empty, and the mobile value is passed without its own check.
                if(!TextUtils.isEmpty(event.getResponse().getEmail()))
                {
                    RegistrationVerificationFragment fragment = new RegistrationVerificationFragment(
                        "Email",
                        "ConnectMemberShip",
                        event.getResponse().getEmail(),
                        event.getResponse().getOtpPrefix());
                    // These fields are set before addFragment so the verification screen has the
                    // card flag, otpId and card number when it is shown. The number is read from
                    // the field again here, not taken from membershipNo.
                    fragment.isWithCard = true;
                    fragment.otpId = event.getResponse().getOtpId();
                    fragment.connectCardNumber = edtwhConnectMember.getText();
                    addFragment(fragment);
                }
                else
                {
                    RegistrationVerificationFragment fragment = new RegistrationVerificationFragment(
                        "Mobile",
                        "ConnectMemberShip",
                        event.getResponse().getMobile(),
                        event.getResponse().getOtpPrefix());
                    fragment.isWithCard = true;
                    fragment.otpId = event.getResponse().getOtpId();
                    fragment.connectCardNumber = edtwhConnectMember.getText();
                    addFragment(fragment);
                }
            }
        }
        else if(event.getErrorCode().equalsIgnoreCase("E500053"))
        {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.buttonMode = 3;
            dialog.desc = event.getResponse().getMessage();
            String string = getString(R.string.login_button_login);
            dialog.topClickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ClickTracker.ClickType clickType = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clickType, v);
                    // enter and exit bracket the click, and the finally block makes exit run even
                    // if dismiss or the navigation throws.
                    try
                    {
                        dialog.dismiss();
                        // Navigation is skipped while the activity is finishing. goBack is called
                        // before LoginFragment is added.
                        if(!getActivity().isFinishing())
                        {
                            goBack();
                            addFragment(new LoginFragment());
                        }
                    }
                    finally
                    {
                        ClickTracker.exit(clickType);
                    }
                }
            };
            dialog.topButtonText = string;
            dialog.bottomButtonText = getString(R.string.button_dismiss);
            dialog.show(getFragmentManager(), "");
        }
        else
        {
            // Every other failure goes to the shared error dialog, together with the error code
            // and the response.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The label is rebuilt on every resume. Html.fromHtml turns the u tags into an underline
        // span around the localized text.
        Analytics.trackScreen(getActivity(), "login-register", "join-now/register/with-card/register-member-card");

        //underline text
        tvWhatIsNo.setText(Html.fromHtml("<u>" + getString(R.string.connectCard_label_whereIsCardNo) + "</u>"));
    }

    @OnClick(R.id.tvWhatIsNo)
    public void showHint()
    {
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.imageResId = R.drawable.wwc_burgundy_member_card_v2;
        dialog.fullWidthImage = true;
        dialog.desc = getString(R.string.connectMember_hint_whatIsCardNo);
        dialog.topButtonText = getString(R.string.button_dismiss);
        dialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit()
    {
        // Only an empty field is rejected. Any other text, including spaces alone, is sent as
        // entered.
        if(TextUtils.isEmpty(edtwhConnectMember.getText().toString()))
        {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.desc = getString(R.string.connectMember_alertMessage_memberEmpty);
            dialog.topButtonText = "OK";
            dialog.show(getFragmentManager(), "");
        }
        else
        {
            membershipNo = edtwhConnectMember.getText();

            showLoading("46");
            // The third argument is the tag that onMessageEvent compares against. "connectCard" is
            // passed as the second argument.
            ApiClient.getInstance(getActivity()).requestOTP(edtwhConnectMember.getText(), "connectCard", ConnectMembershipFragment.class.getSimpleName());
        }
    }
}
