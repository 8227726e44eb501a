/*
 * Drives a login screen. onLogin checks that the trimmed username and the password are non-empty
 * and otherwise shows a one-button dialog; when both are present it sends the login request
 * through ApiClient. The result arrives on the event bus as a LoginResponseEvent, which may first
 * show a congratulations dialog before handleLoginResponse saves the session and the remember-me
 * values in Hawk, then chooses the next screen from flags in the shared AppState. Closing the
 * screen clears pending AppState entries unless a login has succeeded. onResume restores the
 * remembered username and registers a keyboard listener, and onPause unregisters it.
 */
package com.zenronix.wine.Fragment.Login;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Activity.StoreFeaturesActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.EGiftLoginRegisterEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.LoginResponseUpdateEvent;
import com.zenronix.wine.Rest.Event.MembershipUpgradeEvent;
import com.zenronix.wine.Rest.Event.RefLoginEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeHeader;
import com.zenronix.wine.View.GeneralButton;
import com.lannorix.hawk.Hawk;

import d.c.a.e.f.ProgressEvent;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.shared.event.bus.OpenPageRequestEvent;
import app.wine.core.event.message.MemberClassChangedEvent;
import app.wine.shared.event.bus.LoginFlowEvent;
import app.wine.shared.event.bus.PendingEvent;
import core.client.app.rest.event.RefreshEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import java.util.Date;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen: validates the credentials, remembers the username if requested
 * and continues to the pending destination after a successful login.
 */
public class LoginFragment extends BaseFragment implements CustomOnBackPressedListener {

    public final String className = getClass().getName();
    @BindView(R.id.edtwhUsername)
    public EditTextWithDefaultTextSizeHeader edtwhUsername;
    @BindView(R.id.edtwhPassword)
    public EditTextWithDefaultTextSizeHeader edtwhPassword;
    @BindView(R.id.gbtnLogin)
    public GeneralButton gbtnLogin;
    @BindView(R.id.gbtnJoinNow)
    public GeneralButton gbtnJoinNow;
    @BindView(R.id.gbtnLogin1)
    public GeneralButton gbtnLogin1;
    @BindView(R.id.gbtnJoinNow1)
    public GeneralButton gbtnJoinNow1;
    @BindView(R.id.ivTitleLogo)
    public ImageView ivTitleLogo;
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.tvForgotPassword)
    public TextView tvForgotPassword;
    @BindView(R.id.cbRememberMe)
    public CheckBox cbRememberMe;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.ivBackGround)
    public ImageView ivBackGround;
    /**
     * Set from getContext() in onCreateView; onLogin and handleLoginResponse pass it to ApiClient
     * and UserSession, so it is only valid once the view exists.
     */
    public Context context;
    /**
     * Becomes true on the first successful LoginResponseEvent; ivClose reads it to decide whether
     * the pending AppState entries are kept for the screens that follow.
     */
    public boolean isLoggedIn = false;
    /**
     * Handle from the listener registration in onResume; it is null when registration threw, in
     * which case onPause skips unregistering.
     */
    public Unregistrar keyboardWatcher;
    /**
     * Last keyboard state the listener acted on; visibility is swapped only when a callback
     * reports a different state, so repeated callbacks with the same state change nothing.
     */
    public boolean isKeyboardShown = false;

    /**
     * Compared in handleLoginResponse with "SearchResultHolderFragment" and
     * "ProductDetailFragment" to choose which fragments refresh their wishlist state after this
     * screen is popped; with the empty default neither branch matches.
     */
    public String pendingFragmentName = "";

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Bound to both login buttons, and also called from the password field's enter action. An
     * empty username is reported before an empty password, and only one dialog is shown per call.
     * The username is trimmed through getUsername, while the password is sent exactly as entered.
     */
    @OnClick({R.id.gbtnLogin, R.id.gbtnLogin1})
    public void onLogin() {
        if (TextUtils.isEmpty(getUsername())) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.title = getString(R.string.login_alertMessage_inputUsername);
            fragment.buttonMode = 1;
            fragment.topClickListener = null;
            fragment.topButtonText = getString(R.string.button_dismissCap);
            fragment.show(getFragmentManager(), "");
        } else if (TextUtils.isEmpty(edtwhPassword.getText())) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.title = getString(R.string.login_alertMessage_inputPassword);
            fragment.buttonMode = 1;
            fragment.topClickListener = null;
            fragment.topButtonText = getString(R.string.button_dismissCap);
            fragment.show(getFragmentManager(), "");
        } else {
            // The loading indicator stays up until onMessageEvent(LoginResponseEvent) calls
            // hideLoading.
            showLoading("50");
            ApiClient.getInstance(context).login(getUsername(), edtwhPassword.getText());
            AppState.loginRequested = true;
        }

    }


    /**
     * isClickBlocked is checked first, then ClickGuard.isFastDoubleClick stops rapid taps from
     * pushing a second ForgotPasswordFragment; the analytics event is logged even when the
     * double-click guard suppresses navigation.
     */
    @OnClick(R.id.tvForgotPassword)
    public void forgotPassword() {
        if (isClickBlocked()) {
            return;
        }
        Analytics.logEvent(getActivity(), "forgot_password", Analytics.createBundle("Interaction", "forgot_password", ""));
        if (!ClickGuard.isFastDoubleClick()) {
            addFragment(new ForgotPasswordFragment());
        }
    }

    /**
     * Uses the same two guards as forgotPassword, with no analytics event.
     */
    @OnClick({R.id.gbtnJoinNow, R.id.gbtnJoinNow1})
    public void joinNow() {
        if (isClickBlocked()) {
            return;
        }
        if (!ClickGuard.isFastDoubleClick()) {
            addFragment(new JoinNowFragment());
        }
    }

    /**
     * Also serves as the back action outside MainActivity. Pending AppState entries are cleared
     * only if no login succeeded, so after a successful login they stay available to the
     * destination handlers. Navigation runs 100 ms later through ViewUtils.postDelayed, and the
     * runnable returns early if the fragment has lost its activity by then.
     */
    @OnClick(R.id.ivClose)
    public void ivClose() {
        hideKeyboard();
        if (!isLoggedIn) {
            AppState.pendingEvent = null;
            AppState.pendingContentBlock = null;
            AppState.sendLoginState = false;
        }

        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getActivity() == null) {
                    return;
                }

                // Inside StoreFeaturesActivity a ProgressEvent with show=true is posted and the
                // back stack popped, and goBack still runs afterwards.
                if (getActivity() instanceof StoreFeaturesActivity) {
                    ProgressEvent event = new ProgressEvent();
                    event.show = true;
                    MyApplication.getInstance().eventBus.post(event);
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                goBack();
                PendingEvent action = AppState.pendingEvent;
            }
        }, 100);
    }

    /**
     * In MainActivity this goes straight back and keeps AppState untouched; in any other activity
     * it goes through ivClose, which may clear pending entries and delays navigation by 100 ms.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() instanceof MainActivity) {
            goBack();
        } else {
            ivClose();
        }

        PendingEvent action = AppState.pendingEvent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the activity's inflater rather than the one passed in. ButterKnife.bind
        // then fills the @BindView fields and attaches the click handlers through
        // LoginFragment_ViewBinding.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the background image height to the visible window frame height, bottom minus top;
        // for example, a frame from 63 to 1920 gives 1857 px.
        Rect r = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        ((RelativeLayout.LayoutParams) ivBackGround.getLayoutParams()).height = r.bottom - r.top;
        Analytics.trackScreen(getActivity(), "login-register", "log-in");

        // The isRememberMe key is written by handleLoginResponse. When the key is missing or false
        // the checkbox is unchecked and the username field is left as it is.
        if (Hawk.contains("isRememberMe")) {
            boolean isRememberMe = (Boolean) Hawk.get("isRememberMe");
            if (isRememberMe) {
                edtwhUsername.setText(Hawk.get("SAVE_USER_NAME", ""));
                cbRememberMe.setChecked(true);
            } else {
                cbRememberMe.setChecked(false);
            }
        } else {
            cbRememberMe.setChecked(false);
        }

        // Search, done and enter on the password field all trigger onLogin. The action-id checks
        // short-circuit before the KeyEvent is examined.
        edtwhPassword.setKeyboardEnterFunction(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    onLogin();
                    return true;
                }

                return false;
            }
        });


        // If registration throws IllegalArgumentException, keyboardWatcher stays null and onPause
        // does nothing.
        try {
            // Swap the button rows while the soft keyboard is shown
            keyboardWatcher = KeyboardVisibilityEvent.registerEventListener(getActivity(), new KeyboardVisibilityEventListener() {
                @Override
                public void onVisibilityChanged(boolean isShowing) {
                    if (isKeyboardShown != isShowing) {
                        isKeyboardShown = isShowing;

                        if (isShowing) {
                            gbtnLogin.setVisibility(View.GONE);
                            gbtnJoinNow.setVisibility(View.GONE);
                            gbtnLogin1.setVisibility(View.VISIBLE);
                            gbtnJoinNow1.setVisibility(View.VISIBLE);
                        } else {
                            gbtnLogin.setVisibility(View.VISIBLE);
                            gbtnJoinNow.setVisibility(View.VISIBLE);
                            gbtnLogin1.setVisibility(View.GONE);
                            gbtnJoinNow1.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            keyboardWatcher = null;
        }
    }

    /**
     * Paired with the registration in onResume, which registers a new listener each time the
     * fragment resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (keyboardWatcher != null) {
            keyboardWatcher.unregister();
        }
    }

    /**
     * Handles the login result on the posting thread. On success, a non-empty point-balance list
     * refreshes UserSession and posts MemberClassChangedEvent. When autoConnectMember equals
     * "success" (any case), a congratulations dialog is shown and handleLoginResponse waits for
     * its OK button; otherwise handleLoginResponse runs at once.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final LoginResponseEvent event) {
        hideLoading("52");

        if (event.isSuccess()) {
            isLoggedIn = true;
            if (event.getResponse() != null && event.getResponse().getIwaPointBalance() != null && event.getResponse().getIwaPointBalance().size() > 0) {
                event.getResponse().getIwaPointBalance();
                UserSession.refresh();
                MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
            }
            if (event.getResponse() != null && !TextUtils.isEmpty(event.getResponse().getAutoConnectMember()) && event.getResponse().getAutoConnectMember().equalsIgnoreCase("success")) {
                final GlobalDialogFragment newInstance = new GlobalDialogFragment();
                newInstance.silent = true;
                newInstance.buttonMode = 1;
                newInstance.title = getString(R.string.upgraderMember_label_congraulations);

                // A resolved customer type of "2" or "5" selects the burgundy or ruby artwork with
                // the upgrade message; any other value gets the gold artwork and the gold message.
                if (UserSession.resolveCustomerType(event.getResponse().getCustomerType()).equalsIgnoreCase("2")) {
                    newInstance.setImage(R.raw.profile_congratulation_burgundy, true, true);
                    newInstance.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
                } else if (UserSession.resolveCustomerType(event.getResponse().getCustomerType()).equalsIgnoreCase("5")) {
                    newInstance.setImage(R.raw.profile_congratulation_ruby, true, true);
                    newInstance.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessage);
                } else {
                    newInstance.setImage(R.raw.profile_congratulation_gold, true, true);
                    newInstance.desc = getString(R.string.upgraderMember_label_upgradeSuccessMessageGold);
                }
                newInstance.descColor = R.color.grey_qr_txt;
                // Joins the membership label and the formatted card number with an HTML line
                // break, so they display on two lines.
                newInstance.subDesc = getString(R.string.upgraderMember_label_memberShipNo) + "<br/>" + ErrorDialogHelper.formatCardNumber(event.getResponse().getIwaCustomerData().getCardNumber());
                newInstance.subDescColor = R.color.home_name_txt;
                newInstance.subDescBold = true;
                newInstance.showLine = true;
                newInstance.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        newInstance.dismiss();
                        handleLoginResponse(event);
                    }
                };
                newInstance.topButtonText = getString(R.string.button_ok_cap);
                newInstance.show(getFragmentManager(), "");
            } else {
                handleLoginResponse(event);
            }

        } else if (!TextUtils.isEmpty(event.getErrorCode()) && event.getErrorCode().equalsIgnoreCase("E500108")) {
            // Error code E500108 (any case) opens ProfileUpdateFragment in prefix flow instead of
            // an error dialog; every other failure goes to ErrorDialogHelper.showError.
            ProfileUpdateFragment fragment = new ProfileUpdateFragment();
            fragment.prefixFlow = true;
            addFragment(fragment);
        } else {
            ErrorDialogHelper.showError(getActivity().getSupportFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * The login request, the analytics method and the remembered username all use this trimmed
     * value, so all three see the same string.
     */
    public String getUsername() {
        return edtwhUsername.getText().trim();
    }

    /**
     * Completes a login. It saves the session, logs analytics, requests account data, persists the
     * remember-me state and then navigates. Navigation depends on the profile's SMS verification
     * flag: a verified profile goes to a pending flow, a refreshed list or home, and any other
     * profile goes to ProfileUpdateFragment with the password field cleared.
     */
    public void handleLoginResponse(LoginResponseEvent event) {
        UserSession.save(event.getResponse(), cbRememberMe.isChecked(), context);

        // Reports "mobile" when ViewUtils.isMobileNumber accepts the username and "email"
        // otherwise, and the value is written under three keys.
        String method = ViewUtils.isMobileNumber(getUsername()) ? "mobile" : "email";
        Bundle parameters = Analytics.createBundle("Interaction", "login", method);
        parameters.putString("sign_up_method", method);
        parameters.putString("method", method);
        Analytics.logEvent(getActivity(), "login", parameters);

        ApiClient.getInstance(getContext()).getMyAccount();

        // When the box is unchecked, the username and login date are overwritten with empty
        // strings rather than removed, and isRememberMe=false leaves the box unchecked on the next
        // onResume.
        if (cbRememberMe.isChecked()) {
            Hawk.put("SAVE_USER_NAME", getUsername());
            Hawk.put("LOGIN_DATE", new Date().getTime());
            Hawk.put("isRememberMe", true);
        } else {
            Hawk.put("SAVE_USER_NAME", "");
            Hawk.put("LOGIN_DATE", "");
            Hawk.put("isRememberMe", false);
        }

        // Requires both pendingProgress to be non-null and progressActive to be true. Both are
        // reset before the pop, so this branch runs once per pending progress.
        if (AppState.pendingProgress != null && AppState.progressActive) {
            AppState.pendingProgress = null;
            AppState.progressActive = false;

            ProgressEvent pEvent = new ProgressEvent();
            pEvent.show = true;
            MyApplication.getInstance().eventBus.post(pEvent);
            hideKeyboard();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        // Each null check guards the next chained call; a missing profile or missing customer data
        // takes the profile-update branch.
        if (UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData() != null && UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()) {
            // A stored page request is posted and cleared before the flag chain, so it is sent in
            // addition to whichever branch below runs.
            if (AppState.pendingPageRequest != null) {
                OpenPageRequestEvent pageRequestEvent = new OpenPageRequestEvent();
                pageRequestEvent.request = AppState.pendingPageRequest;
                AppState.pendingPageRequest = null;
                MyApplication.getInstance().eventBus.post(pageRequestEvent);
            }

            // Only the first true flag in this chain is posted, reset and followed by a back-stack
            // pop; any later flags stay set.
            if (AppState.sendLoginState) {
                MyApplication.getInstance().eventBus.post(new LoginStateEvent());
                AppState.sendLoginState = false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (AppState.sendLoginFlow) {
                MyApplication.getInstance().eventBus.post(new LoginFlowEvent());
                AppState.sendLoginFlow = false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (AppState.refLoginPending) {
                MyApplication.getInstance().eventBus.post(new RefLoginEvent());
                AppState.refLoginPending = false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (AppState.refLoginSecondary) {
                MyApplication.getInstance().eventBus.post(new RefLoginEvent());
                AppState.refLoginSecondary = false;
                getActivity().getSupportFragmentManager().popBackStack();
            } else if (pendingFragmentName.equals("SearchResultHolderFragment")) {
                getActivity().getSupportFragmentManager().popBackStack();
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                for (Fragment f : fragments) {
                    if (f instanceof SearchResultHolderFragment) {
                        ((SearchResultHolderFragment) f).refreshWishlistState();
                    }
                }
            } else if (pendingFragmentName.equals("ProductDetailFragment")) {
                // Same as the branch above, and also refreshes any ProductDetailFragment.
                getActivity().getSupportFragmentManager().popBackStack();
                List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
                for (Fragment f : fragments) {
                    if (f instanceof SearchResultHolderFragment) {
                        ((SearchResultHolderFragment) f).refreshWishlistState();
                    } else if (f instanceof ProductDetailFragment) {
                        ((ProductDetailFragment) f).refreshWishlistState();
                    }
                }
            } else {
                goToHome();
            }

            // Unless AppState.registeredWithCard is set, the same response is posted again as a
            // successful LoginResponseUpdateEvent.
            if (!AppState.registeredWithCard) {
                LoginResponseUpdateEvent updateEvent = new LoginResponseUpdateEvent();
                updateEvent.setSuccess(true);
                updateEvent.setResponse(event.getResponse());
                MyApplication.getInstance().eventBus.post(updateEvent);
            }

        } else {
            ProfileUpdateFragment fragment = new ProfileUpdateFragment();
            fragment.prefixFlow = true;
            addFragment(fragment);
            edtwhPassword.setText("");
        }

        // Runs after either verification branch, so the e-gift event is posted whether or not the
        // profile is verified; isEGiftFlow is not reset here.
        if (AppState.isEGiftFlow) {
            showLoading("asdqwe");
            MyApplication.getInstance().eventBus.post(new EGiftLoginRegisterEvent());
        }
    }

    /**
     * Calls onResume directly, which reapplies the background height and the remembered username
     * and registers the listeners again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefreshEvent event){
        onResume();
    }
    /**
     * On success, runs handleLoginResponse with no LoginResponseEvent; on failure, shows the error
     * through getFragmentManager.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MembershipUpgradeEvent event) {
        if (event.isSuccess()) {
            handleLoginResponse(null);
        }else{
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }
}
