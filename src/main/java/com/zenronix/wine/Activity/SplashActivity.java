/*
 * Coordinates startup by reacting to event-bus replies. onResume restores the cached device id and
 * message list, then, when the device is online and not rooted, sets AppState.offlineMode to true
 * and asks ApiClient to fetch app data; otherwise it shows a non-cancelable root or offline
 * dialog. The message-list reply registers a newly generated device id when none is stored, and
 * the account reply asks for the wish lists. Device-id, region, wish-list, message-list and
 * StartMainEvent handlers can call startMainActivity, which forwards the deep-link fields filled
 * in by onCreate to the next activity.
 */
package com.zenronix.wine.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import b.b0.ShareUtils;

import butterknife.ButterKnife;

import com.zenronix.wine.Dialog.FullScreenDialogFragment;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.PushObject;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.AppMessageListResponseEvent;
import com.zenronix.wine.Rest.Event.DeviceIDResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.RegionDistrictsListResponseEvent;
import com.zenronix.wine.Rest.Event.WishListEvent;
import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.lannorix.hawk.Hawk;
import com.scottyab.rootbeer.RootBeer;

import app.wine.core.activity.AppConfigCallback;
import app.wine.core.activity.AppConfigErrorCallback;
import d.c.a.b.BaseActivity;
import app.wine.core.activity.OfflineRetryListener;
import app.wine.core.activity.ResumeCallback;
import app.wine.core.activity.ResumeErrorCallback;
import app.wine.core.event.message.EmptyEvent;
import app.wine.core.event.message.MemberClassChangedEvent;
import app.wine.core.event.message.MemberInfoUpdatedEvent;
import app.wine.core.event.message.RetryEvent;
import app.wine.core.event.message.SessionExpiredEvent;
import app.wine.core.event.message.StartMainEvent;
import app.wine.core.global.GlobalState;
import app.wine.core.rest.callback.DeviceIdCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.AppInfo;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.LifecycleTracker;

/**
 * Startup screen. It reads deep-link and push extras, loads cached state, issues the startup
 * requests and moves on once responses arrive. When rootChecker.isRooted() is true it never moves on.
 */
public class SplashActivity extends BaseActivity {

    public static final int ZERO = 0;
    public String deviceId = "";    // Generated locally, saved in Hawk once registered
    /**
     * deepLinkType and deepLinkId come from ww/wwuat links and appLinkUrl from https links; all
     * three are passed on as extras by startMainActivity.
     */
    public String deepLinkType = "";
    public String deepLinkId = "";
    public String appLinkUrl = "";
    public boolean isDeepLink = false;
    /**
     * Set by onNewIntent; makes startMainActivity forward the current intent instead of building a
     * new MainActivity intent.
     */
    public boolean isNewDeepLinkIntent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Push extras are only copied into AppState.pendingPush; this activity does nothing else
        // with them.
        if(getIntent().getBooleanExtra("isPush",false)) {
            PushObject pushObject = new PushObject();
            pushObject.setActionType(getIntent().getStringExtra("actionType"));
            pushObject.setAction(getIntent().getStringExtra("action"));
            AppState.pendingPush=pushObject;

        }

        // getScheme is dereferenced for any ACTION_VIEW intent, so such launches must carry a
        // scheme; matching ignores case.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())
                && (getIntent().getScheme().equalsIgnoreCase("ww") || getIntent().getScheme().equalsIgnoreCase("wwuat"))) {
            // deeplink scheme start with ww
            Uri uri = getIntent().getData();
            if (uri != null && uri.getHost() != null) {
                String action = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                // Parameters are read from the host split on "&": a host "section=wine&target=42"
                // gives deepLinkType "wine" and deepLinkId "42". A host without "&" leaves both
                // empty and isDeepLink false.
                String[] paths = host.split("&");
                if (paths != null && paths.length > 1) {
                    deepLinkType = paths[0].replace("section=", "");
                    deepLinkId = paths[1].replace("target=", "");
                    isDeepLink = true;
                }

            }

        } else if (Intent.ACTION_VIEW.equals(getIntent().getAction())
                && (getIntent().getScheme().equalsIgnoreCase("https"))) {
            // The https URL is kept whole and passed on unparsed as APP_LINK_URL.
            if(getIntent().getData()!=null){
                String urlStr = getIntent().getData().toString();
                isDeepLink = true;
                appLinkUrl = urlStr;
            }

        }
        // Any exception from GlobalState.setEnabled is swallowed so startup continues.
        try {
            GlobalState.setEnabled(Boolean.TRUE);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The root check is repeated on every call, so a rooted device never gets past this point
     * however many replies arrive.
     */
    public void startMainActivity() {
        RootBeer rootChecker = new RootBeer(this);
        if (rootChecker.isRooted()) {
            // rooted devices stay on the splash screen
        } else {
            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent;
                    // After a ww/wwuat link arrives through onNewIntent, the intent held by this
                    // activity is reused with its own target; otherwise MainActivity is started.
                    // The same extras are added either way.
                    if (isNewDeepLinkIntent) {
                        intent = getIntent();
                        intent.toString();
                    } else {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                    }
                    intent.putExtra("IS_DEEPLIKE", isDeepLink);
                    intent.putExtra("DEEPLINK_TYPE", deepLinkType);
                    intent.putExtra("DEEPLINK_ID", deepLinkId);
                    intent.putExtra("APP_LINK_URL", appLinkUrl);
                    // isCallMyAccount is always true on this hand-off.
                    intent.putExtra("isCallMyAccount",true);
                    startActivity(intent);
                    finish();
                }
            }, 500);
        }
    }

    public void loadAppConfig() {
        ApiClient.getInstance(this).getAppConfig();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final AppConfigResponseEvent event) {
        if (event.isSuccess()) {
            // The config is kept in memory and in Hawk under APP_CONFIG. offlineMode is cleared
            // only when checkAppVersion reports no update is needed; otherwise it keeps its
            // earlier value.
            AppState.appConfig = event.getResponse();
            Hawk.put("APP_CONFIG", event.getResponse());
            boolean needUpdate = ShareUtils.checkAppVersion(SplashActivity.this, new AppConfigCallback(this), new AppConfigErrorCallback(this));
            if (!needUpdate) {
                AppState.offlineMode = false;
            }
        } else {
            // A failed config reply asks again at once, so retries go on with no limit and no
            // delay.
            loadAppConfig();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only ACTION_VIEW intents with the ww or wwuat scheme set the flag, and nothing in this
        // class resets it. The deep-link fields keep the values parsed in onCreate.
        if (intent.getAction() != null) {
            if (intent.getAction().equals(Intent.ACTION_VIEW) && intent.getScheme() != null && (intent.getScheme().equalsIgnoreCase("ww") || intent.getScheme().equalsIgnoreCase("wwuat"))) {
                isNewDeepLinkIntent = true;
            }
        }
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, which startMainActivity forwards when
        // the flag is set.
        setIntent(intent);
    }

    /**
     * Runs on every resume, including the direct call from the account handler, so the startup
     * requests and dialogs below can be issued again.
     */
    @Override public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
        try {
            // A failure to load the saved language is ignored, so the screen still resumes.
            ShareUtils.loadSavedLanguage(this);
        } catch(Exception e) {
            // do nothing
        }
        Analytics.trackScreen(this, "static page", "splash-screen");
        Analytics.logEvent(this, "app_open", Analytics.createBundle("Interaction", "app_open", ""));
        // The version string is written into AppInfo on every resume.
        AppInfo.version = "1.30.9";
        // The cached id is copied only when it is non-empty; otherwise AppState.deviceId keeps its
        // current value until registration succeeds.
        if (!TextUtils.isEmpty((String)Hawk.get("DEVICE_ID"))) {
            AppState.deviceId = (String)Hawk.get("DEVICE_ID");
        }
        if (Hawk.get("APP_MESSAGE_LIST") != null) {
            AppState.appMessageList = (AppMessageListResponse) Hawk.get("APP_MESSAGE_LIST");
        }
        RootBeer rootChecker = new RootBeer(this);
        // When online and not rooted, offlineMode is set to true before fetchAppData; the config
        // handler sets it back to false when no update is needed.
        if (ViewUtils.isOnline(this) && !rootChecker.isRooted()) {
            AppState.offlineMode = true;
            ApiClient.getInstance(this).fetchAppData();
        } else if (rootChecker.isRooted()) {
            // Rooted branch: buttonMode is set twice and the last value, 0, is the one in place
            // when the dialog is shown. The title reuses the offline popup string.
            final FullScreenDialogFragment fullScreenDialogFragment = new FullScreenDialogFragment();
            fullScreenDialogFragment.buttonMode = 1;
            fullScreenDialogFragment.setCancelable(false);
            fullScreenDialogFragment.title = getString(R.string.offlinePopup_title);
            fullScreenDialogFragment.buttonMode = 0;
            fullScreenDialogFragment.description = getString(R.string.rootDevicePopup_msg);
            fullScreenDialogFragment.show(getSupportFragmentManager(), "");
        } else if (!ViewUtils.isOnline(this)) {
            // Offline branch: a non-cancelable dialog whose only button runs an
            // OfflineRetryListener built from this activity and the dialog.
            final GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.buttonMode = 1;
            dialog.setCancelable(false);
            dialog.imageResId = R.drawable.img_no_wifi;
            dialog.fullWidthImage = false;
            dialog.title = getString(R.string.offlinePopup_title);
            dialog.desc = getString(R.string.offlinePopup_desc);
            String buttonTryAgain = getString(R.string.offline_button_tryAgain);
            dialog.topClickListener = new OfflineRetryListener(this, dialog);
            dialog.topButtonText = buttonTryAgain;
            dialog.show(getSupportFragmentManager(), "");
        }
        // Pending requests are retried after whichever branch ran above, including the rooted and
        // offline ones.
        if (!AppState.pendingRequests.isEmpty()) {
            retryPendingRequests();
        }
    }

    /**
     * Accepts EmptyEvent and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EmptyEvent event) {
        // do nothing
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final DeviceIDResponseEvent event) {
        if (event.isSuccess()) {
            // Saves the id generated locally in the message-list handler, not a value from the
            // reply, then reads it back from Hawk into AppState.deviceId.
            Hawk.put("DEVICE_ID", deviceId);
            AppState.deviceId = (String)Hawk.get("DEVICE_ID");
        }
        // Runs whether or not registration succeeded; it moves on only while
        // UserSession.isSessionReady is false.
        if (!UserSession.isSessionReady(this)) {
            startMainActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final RegionDistrictsListResponseEvent event) {
        // Stored without checking isSuccess, so a failed reply still overwrites
        // AppState.regionDistricts.
        AppState.regionDistricts = event.getResponse();
        if (!UserSession.isSessionReady(this)) {
            startMainActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StartMainEvent event) {
        startMainActivity();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {
        // The wish lists follow the account; their reply moves on to MainActivity.
        ApiClient.getInstance(this).refreshWishlist();
        if (event.isSuccess()) {

            // A preferred language such as "tc" becomes "TC", is saved in Hawk under "TC" and
            // applied, and onResume is then called directly so the resume work runs again with it.
            if (!TextUtils.isEmpty(event.getResponse().getPreferLanguage())) {
                AppState.language = event.getResponse().getPreferLanguage().toUpperCase();
                Hawk.put("TC", AppState.language);
                String langChange = AppState.language;
                ShareUtils.applyLanguage(this);
                onResume();

            }
            // Any exception here, including one from a null IwaCustomerData, is printed and
            // ignored so the remaining account fields are still saved.
            try {
                // push the data layer
                GlobalState.pushDataLayer(event.getResponse().getDataLayer(),
                        event.getResponse().getIwaCustomerData().getCardNumber(),getApplicationContext());

            }catch (Exception  e){
                e.printStackTrace();

            }


            // Each group of fields is written to UserSession and then committed; myAccount and
            // customer type come first.
            UserSession.myAccount = event.getResponse();
            UserSession.commit();
            UserSession.setCustomerType(event.getResponse().getCustomerType());

            event.getResponse().getIwaPointBalance();
            UserSession.commit();
            UserSession.expendForUpgrade = String.valueOf(event.getResponse().getExpendForUpgrade());
            UserSession.commit();

            // Only a tier equal to "Gold+" (ignoring case) sets memberClass and posts
            // MemberClassChangedEvent; any other tier leaves memberClass unchanged.
            if (!TextUtils.isEmpty(event.getResponse().getMemberClass())) {
                String tier = event.getResponse().getMemberClass();
                boolean loggedIn = UserSession.isLoggedIn;
                if (tier.equalsIgnoreCase("Gold+")) {
                    UserSession.memberClass = "Gold+";
                   MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
                }
            }

            UserSession.pointBalance = event.getResponse().getPointBalance();
            UserSession.commit();

            UserSession.burgundyUpgradeAmount = event.getResponse().getBurgundyUpgradeAmount();
            UserSession.commit();

            UserSession.goldUpgradeAmount = event.getResponse().getGoldUpgradeAmount();
            UserSession.commit();

            // The card number changes only when the reply carries a non-empty one; otherwise the
            // previous value stays.
            if (event.getResponse().getIwaCustomerData() != null
                    && !TextUtils.isEmpty(event.getResponse().getIwaCustomerData().getCardNumber())) {
                UserSession.cardNumber = event.getResponse().getIwaCustomerData().getCardNumber();
            }

            UserSession.purchaseAmount = event.getResponse().getPurchaseAmount();
            UserSession.commit();

            if (event.getResponse().getIwaCustomerData() != null) {
                UserSession.userName = event.getResponse().getIwaCustomerData().getName();
            }

            // Posted after all fields are stored, so subscribers read the updated session.
            MyApplication.getInstance().eventBus.post(new MemberInfoUpdatedEvent());
        } else {
            // E100003 clears the session and posts SessionExpiredEvent. Every failure, whatever
            // its code, is kept in AppState.pendingErrorEvent.
            if (!TextUtils.isEmpty(event.getErrorCode()) && event.getErrorCode().equals("E100003") ) {
                UserSession.clear();
                MyApplication.getInstance().eventBus.post(new SessionExpiredEvent());
            }
            AppState.pendingErrorEvent = event;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListEvent event) {
        // The hand-off happens even when the wish lists fail to load; AppState.wishlists then
        // keeps its previous value.
        if (event.isSuccess()) {
            AppState.wishlists = event.getResponse();
        }
        startMainActivity();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final AppMessageListResponseEvent event) {
        if (event.isSuccess()) {
            AppState.appMessageList = event.getResponse();
            Hawk.put("APP_MESSAGE_LIST", event.getResponse());
        } else {
            // The error is shown, but the device-id step below still runs.
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
        // With no stored id, a new one is built as a random UUID string with the current
        // millisecond timestamp appended. It stays in the deviceId field and reaches Hawk only in
        // the DeviceIDResponseEvent handler.
        if (TextUtils.isEmpty((String) Hawk.get("DEVICE_ID"))) {
            Long tsLong = System.currentTimeMillis();
            String ts = tsLong.toString();
            deviceId = UUID.randomUUID().toString() + ts;
            ApiClient apiClient = ApiClient.getInstance(this);
            String newDeviceId = deviceId;
            RequestParams params = new RequestParams();
            params.put("type", "ANDROID");
            params.put("deviceId", newDeviceId);
            apiClient.enqueue(apiClient.apiService.getDeviceID(RequestParams.header, params.build()),
                    new ResponseCallback<>(new DeviceIdCallback()));
        } else {
            // With a stored id, the hand-off happens only while the session is not ready.
            if (!UserSession.isSessionReady(this)) {
                startMainActivity();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RetryEvent event) {
        boolean retry = AppState.offlineMode;
        boolean session = UserSession.isLoggedIn;
        // The version check is repeated only while AppState.offlineMode is true, using the resume
        // callbacks instead of the config ones.
        if (retry) {
            ShareUtils.checkAppVersion(this, new ResumeCallback(this), new ResumeErrorCallback(this));
        }
    }

    /**
     * Each lifecycle override below reports to LifecycleTracker and then calls super.
     */
    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
}
