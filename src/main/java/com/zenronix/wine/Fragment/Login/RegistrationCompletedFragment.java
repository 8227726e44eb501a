/*
 * Screen shown when sign-up finishes, which either logs the new member in or leaves, and then
 * routes the login result. newInstance stores the mgmReg and hasInviteCode flags in the arguments,
 * onCreate reads them back, and onCreateView binds the views; with an invite code it also requests
 * the MGM config, whose CmsMgmConfigEvent fills llMgm. The done button sends a login with the
 * credentials held in AppState, and the resulting LoginResponseEvent reaches onMessageEvent, which
 * may show an upgrade dialog before handleLoginSuccess saves the session and navigates. Flags such
 * as pendingPageRequest, sendLoginState and isEGiftFlow are shared through static AppState fields.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CmsMgmConfigEvent;
import com.zenronix.wine.Rest.Event.EGiftLoginRegisterEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.LoginResponseUpdateEvent;
import com.zenronix.wine.Rest.Event.RefRegEvent;
import com.zenronix.wine.Rest.Model.MgmRegisterCompleteItem;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.GeneralButton;
import com.bumptech.glide.Glide;
import com.lannorix.hawk.Hawk;

import app.wine.core.fragment.BaseFragment;
import app.wine.shared.event.bus.LoginFlowEvent;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.core.event.message.MemberClassChangedEvent;
import app.wine.shared.event.bus.OpenPageRequestEvent;
import d.c.a.e.f.ProgressEvent;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.PageRequest;
import app.wine.core.util.UserSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegistrationCompletedFragment extends BaseFragment {

    @BindView(R.id.gbtnDone)
    public GeneralButton gbtnDone;
    /**
     * isWithCard picks the branch in done() and stays at its default false unless set from
     * outside; mgmReg comes from the arguments and decides whether the referral notice is sent.
     */
    public boolean isWithCard, mgmReg;
    /**
     * isRequestPending is set when done() sends a login and is cleared by every
     * LoginResponseEvent, so a tap while waiting only shows the loading indicator again.
     */
    public boolean isRequestPending, hasInviteCode;
    /**
     * Static, so every instance shares it: each LoginResponseEvent steps it 0→1 or 1→2, and 2 is
     * reset to 0, so it reads 1 after the first, third and fifth responses and 0 after the second
     * and fourth.
     */
    public static int loginCount = 0;

    @BindView(R.id.tv_title_welcome)
    public TextView tvTitleWelcome;

    @BindView(R.id.tv_des_welcome)
    public TextView tvDesWelcome;
    @BindView(R.id.ll_mgm)
    public LinearLayout llMgm;

    public Context context;

    public final String className = getClass().getName();

    /**
     * Puts the two flags and a fixed analytics category, action and label into the arguments, and
     * logs the completion event at creation time; a tracker without a client skips the log but
     * still returns the fragment.
     */
    public static RegistrationCompletedFragment newInstance(boolean mgmReg,
            boolean hasInviteCode) {
        RegistrationCompletedFragment fragment = new RegistrationCompletedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mgm_reg", mgmReg);
        bundle.putBoolean("has_invite_code", hasInviteCode);
        bundle.putString("eventCategory", "Interaction");
        bundle.putString("eventAction", "SignUp");
        bundle.putString("eventLabel", "SignUp");
        fragment.setArguments(bundle);
        // Facebook Analytics emitting events
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        if (tracker.client != null) {
            Bundle params = new Bundle();
            params.putString("fb_content_type", "sign_up");
            params.putString("fb_event_category",
                    "Interaction");
            tracker.client.logEvent("fb_mobile_complete_registration",
                    params);
        }
        return fragment;
    }

    /**
     * AppState.isRegistering is cleared on every path. Without a card, a login is sent only if
     * both the pending ID and the password are non-empty; otherwise only the screen view is
     * tracked. With a card, registeredWithCard is set before leaving, which later stops
     * handleLoginSuccess from posting LoginResponseUpdateEvent.
     */
    @OnClick(R.id.gbtnDone) public void done() {
        AppState.isRegistering = false;
        if (!isWithCard) {
            if(isRequestPending) {
                showLoading("36");
            } else {
                Analytics.trackScreen(getActivity(), "login-register",
                        "join-now/register/without-card/register-success");
                if (!TextUtils.isEmpty(AppState.pendingLoginId)
                        && !TextUtils.isEmpty(AppState.pendingLoginPassword)) {
                    // Marked before the call, so a tap that comes before the response falls into
                    // the branch above and sends no second request.
                    isRequestPending = true;
                    showLoading("50");
                    ApiClient.getInstance(context).login(AppState.pendingLoginId,
                            AppState.pendingLoginPassword);
                }
            }
        } else {
            AppState.registeredWithCard = true;
            goBack();
            if (mgmReg) {
                notifyReferralRegistered();
            }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or keys leave both flags false; hasInviteCode has to be read here
        // because onCreateView uses it.
        if (arguments != null) {
            mgmReg = arguments.getBoolean("mgm_reg", false);
            hasInviteCode =
                    arguments.getBoolean("has_invite_code", false);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_registration_completed,
                        container,
                        false);
        // Binds through RegistrationCompletedFragment_ViewBinding, which also attaches the done()
        // click; context is cached for the login and session calls made later.
        ButterKnife.bind(this, view);
        context = getContext();
        if(hasInviteCode) {
            // The reply arrives as the CmsMgmConfigEvent handled below; without an invite code no
            // request is made and the layout's default texts stay.
            ApiClient.getInstance(getContext()).getMgmConfig();
            tvTitleWelcome.setText(R.string.mgm_reg_done_title_welcome);
            tvDesWelcome.setText(R.string.mgm_reg_done_des_welcome);
            gbtnDone.setText(getString(R.string.mgm_reg_done));
        }
        return view;
    }

    /**
     * POSTING runs this handler on the posting thread. The loading indicator and isRequestPending
     * are reset for every response, success or failure, before loginCount is stepped.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final LoginResponseEvent event) {
        hideLoading("52");
        isRequestPending = false;
        loginCount += 1;
        if (loginCount == 2) {
            loginCount = 0;
        }

        if (AppState.isEGiftFlow) {
            if (event.isSuccess()) {

                // A non-empty point balance refreshes the session and posts
                // MemberClassChangedEvent before any dialog; a null or empty list skips this.
                if (event.getResponse() != null
                        && event.getResponse().getIwaPointBalance() != null && event.getResponse().getIwaPointBalance().size() > 0
                ) {

                    event.getResponse().getIwaPointBalance();
                    UserSession.refresh();
                    MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
                }
                // When autoConnectMember equals "success" in any case, a congratulation dialog is
                // shown and handleLoginSuccess runs only once OK is pressed; any other value calls
                // it at once.
                if (event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getAutoConnectMember()) && event.getResponse().getAutoConnectMember()
                        .equalsIgnoreCase("success")) {
                    GlobalDialogFragment dialog = new GlobalDialogFragment();
                    dialog.silent = true;
                    dialog.buttonMode = 1;
                    dialog.title = getString(R.string.upgraderMember_label_congraulations);

                    // The resolved type picks the image and the message: "2" gives burgundy, "5"
                    // ruby, and anything else gold with the gold message.
                    if (UserSession.resolveCustomerType(event.getResponse().getCustomerType()).equalsIgnoreCase("2")) {
                        dialog.setImage(R.raw.profile_congratulation_burgundy,true,true);
                        dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
                    } else if(UserSession.resolveCustomerType(event.getResponse().getCustomerType()).equalsIgnoreCase("5")) {
                        dialog.setImage(R.raw.profile_congratulation_ruby,true,true);
                        dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
                    }else{
                        dialog.setImage(R.raw.profile_congratulation_gold,true,true);
                        dialog.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessageGold);
                    }
                    dialog.descColor = R.color.grey_qr_txt;
                    dialog.subDesc = getString(R.string.upgraderMember_label_memberShipNo) + "<br/>" + ErrorDialogHelper.formatCardNumber(event.getResponse().getIwaCustomerData().getCardNumber());
                    dialog.subDescColor = R.color.home_name_txt;
                    dialog.subDescBold = true;
                    dialog.showLine = true;
                    String topBtnText = getString(R.string.button_ok_cap);
                    dialog.topClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            handleLoginSuccess(event);
                        }
                    };
                    dialog.topButtonText = topBtnText;
                    dialog.show(getFragmentManager(),"");
                } else {
                    handleLoginSuccess(event);
                }
            } else {
                // Only error code E500108, compared ignoring case, opens the profile update page
                // in prefix flow; an empty or any other code goes to the shared error dialog.
                if (TextUtils.isEmpty(event.getErrorCode())
                        || !event.getErrorCode().equalsIgnoreCase("E500108")) {
                    ErrorDialogHelper.showError(getFragmentManager(),
                            getContext(),
                            event.getErrorCode(),
                            event.getResponse(),
                            null);
                } else {
                    ProfileUpdateFragment fragment = new ProfileUpdateFragment();
                    fragment.prefixFlow = true;
                    addFragment(fragment);
                }
            }
        } else {
            // Outside the e-gift flow, only MGM registrations act, and only on successful
            // responses where loginCount is 1.
            if (mgmReg && loginCount == 1 && event.isSuccess()) {
                // Given how loginCount alternates, only odd-numbered responses pass: the second
                // response resets it to 0 and does nothing here.
                handleLoginSuccess(event);
                notifyReferralRegistered();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    /**
     * Acts only when AppState.pendingRefBundle is set: it marks that same bundle with reg_complete
     * = true and then posts RefRegEvent, so a subscriber reading the bundle sees the flag. With no
     * bundle, nothing is posted.
     */
    public final void notifyReferralRegistered() {
        Bundle bundle = AppState.pendingRefBundle;
        boolean referralMode = AppState.referralMode;
        if (bundle != null) {
            bundle.putBoolean("reg_complete", true);
            MyApplication.getInstance().eventBus.post(new RefRegEvent());
        }
    }

    /**
     * Saves the session, logs a login event, requests account and wishlist refreshes, and clears
     * the remembered user name, login date and remember-me entries in Hawk. Navigation then runs
     * in three independent steps: a pending progress state, the SMS verification check, and the
     * e-gift post.
     */
    public void handleLoginSuccess(LoginResponseEvent event) {
        UserSession.save(event.getResponse(), false, context);

        Bundle params = Analytics.createBundle(
                "Interaction",
                "login",
                "email");
        params.putString(
                "sign_up_method",
                "email");
        Analytics.logEvent(getActivity(), "login", params);
        ApiClient.getInstance(getContext()).getMyAccount();
        ApiClient.getInstance(getContext()).refreshWishlist();
        Hawk.put("SAVE_USER_NAME", "");
        Hawk.put("LOGIN_DATE", "");
        Hawk.put("isRememberMe", false);

        // Both pendingProgress and progressActive must be set, and both are cleared first so the
        // jump home happens once; the checks below still run afterwards.
        if(AppState.pendingProgress != null && AppState.progressActive) {
            AppState.pendingProgress = null;
            AppState.progressActive = false;

            ProgressEvent eventMess = new ProgressEvent();
            eventMess.show = true;
            MyApplication.getInstance().eventBus.post(eventMess);
            goToHome();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        // A verified SMS flag on the saved profile means leaving this screen; a missing profile,
        // missing customer data or an unverified flag opens ProfileUpdateFragment in prefix flow
        // instead.
        if (UserSession.getCurrentProfile() != null
                && UserSession.getCurrentProfile()
                .getIwaCustomerData() != null
                && UserSession.getCurrentProfile()
                .getIwaCustomerData()
                .isSmsVerificationFlag()) {
            // The pending request is taken and cleared before posting, so it is delivered once.
            if (AppState.pendingPageRequest
                    != null) {
                OpenPageRequestEvent event1 = new OpenPageRequestEvent();
                PageRequest pageRequest = AppState.pendingPageRequest;
                event1.request =
                        pageRequest;
                AppState.pendingPageRequest = null;
                MyApplication.getInstance().eventBus.post(event1);
            }
            // sendLoginState wins over sendLoginFlow. Each is a one-shot flag that is reset after
            // its event is posted, and both pop the back stack instead of calling goBack().
            if (AppState.sendLoginState) {
                MyApplication.getInstance().eventBus.post(new LoginStateEvent());
                AppState.sendLoginState =
                        false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else if(AppState.sendLoginFlow) {
                MyApplication.getInstance().eventBus.post(new LoginFlowEvent());
                AppState.sendLoginFlow =
                        false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                goBack();
            }
            // Skipped when done() took the card path, which set registeredWithCard; the update
            // event carries the same response object.
            if (!AppState.registeredWithCard) {
                LoginResponseUpdateEvent event2 = new LoginResponseUpdateEvent();
                event2.setSuccess(true);
                event2.setResponse(
                        event.getResponse());
                MyApplication.getInstance().eventBus.post(
                        event2);
            }
        } else {
            ProfileUpdateFragment fragment = new ProfileUpdateFragment();
            fragment.prefixFlow = true;
            addFragment(fragment);
        }

        // In the e-gift flow this runs after any navigation above and leaves a loading indicator
        // showing when EGiftLoginRegisterEvent is posted.
        if (AppState.isEGiftFlow) {
            showLoading("asdqwe");
            MyApplication.getInstance().eventBus.post(new EGiftLoginRegisterEvent());
        }

    }

    /**
     * Rebuilds llMgm from the config, removing the old rows first so a repeated event adds no
     * duplicates. Each item gets a row whose logo Glide loads from getThankYouLogo() and whose
     * content is loaded as HTML into the WebView; the list is shown only when hasInviteCode is
     * true.
     */
    @Subscribe public void onMessageEvent(CmsMgmConfigEvent event) {
        llMgm.removeAllViews();
        for (MgmRegisterCompleteItem item : event.getResponse().getData().getMgmthankYouList()) {
            View view = getLayoutInflater().inflate(R.layout.ref_reg_complete_step_item, null);
            MgmViewHolder holder = new MgmViewHolder(view);
            Glide.with(getContext()).load(item.getThankYouLogo()).into(holder.ivHeader);

            holder.tvContent.loadData(item.getThankYouContent(), "text/html", "utf-8");
            llMgm.addView(view);
        }
        llMgm.setVisibility(hasInviteCode ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds one row's views, bound in the constructor through
     * RegistrationCompletedFragment$MgmViewHolder_ViewBinding; the holder is not kept after its
     * row is added.
     */
    public static class MgmViewHolder {
        @BindView(R.id.iv_header)
        public ImageView ivHeader;
        @BindView(R.id.tv_content)
        public WebView tvContent;

        public MgmViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
