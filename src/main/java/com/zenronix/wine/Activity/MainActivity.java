/*
 * Hosts the app's main screen: a five-slot bottom bar over a ViewPager whose pages each keep their
 * own fragment back stack, plus a sliding More menu, a point-history filter panel, a loading
 * overlay and a full-screen fragment container. Most work arrives as EventBus events from network
 * callbacks and fragments. The handlers store results in the shared AppState, UserSession and
 * GlobalState holders, persist some of them in Hawk, and post follow-up events so pages redraw.
 * Start-up runs onCreate, which turns intent extras into a pending push or deep link, then
 * onResume, which posts HomeRefreshEvent while ready is false; the replies count pendingRefreshes
 * down to zero before a saved tab is reselected. Deferred work such as a push, a deep link, the
 * splash banner and login prompts is handled one item per LoginFlowEvent.
 */
package com.zenronix.wine.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MoreItemRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Dialog.ScanCodeSuccessPopupFragment;
import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;
import com.zenronix.wine.Fragment.Login.ForgotPasswordFragment;
import com.zenronix.wine.Fragment.Login.JoinNowFragment;
import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.More.ContactUsFragment;
import com.zenronix.wine.Fragment.More.PreferenceFragment;
import com.zenronix.wine.Fragment.More.SettingFragment;
import com.zenronix.wine.Fragment.MyAccount.MembershipUpgradeFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.Fragment.PointDonation.PointDonationFragment;
import com.zenronix.wine.Fragment.PointsRedemption.PointRedemptionFragment;
import com.zenronix.wine.Fragment.QRCard.QRFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuyResultFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuySearchPageFragment;
import com.zenronix.wine.Fragment.StoreFeature.InStoreFeatureOfferDetailFragment;
import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorActivity;
import com.zenronix.wine.Fragment.Tutorial.TutorialFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.Fragment.mgm.MgmReferrerCellarFragment;
import com.zenronix.wine.Fragment.mgm.RefAndShareFragment;
import com.zenronix.wine.Model.Banner;
import com.zenronix.wine.Model.CustomViewPager;
import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.Model.PushObject;
import com.zenronix.wine.Model.promotion.storecampaign.RegionStoreGeofence;
import com.zenronix.wine.Model.promotion.storecampaign.SubRegionStoreGeofence;
import com.zenronix.wine.Promotion.storecampaign.CheckCampaignInGeofenceWorker;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddWishListResponseEvent;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.AppIconResponseEvent;
import com.zenronix.wine.Rest.Event.AppMessageListResponseEvent;
import com.zenronix.wine.Rest.Event.BannerListResponseEvent;
import com.zenronix.wine.Rest.Event.CheckInviteCodeEvent;
import com.zenronix.wine.Rest.Event.ContentListResponseEvent;
import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Event.CustomUpdateEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.EditMyCellarNameEvent;
import com.zenronix.wine.Rest.Event.GeofenceStoreListEvent;
import com.zenronix.wine.Rest.Event.GiftIdeasResponseEvent;
import com.zenronix.wine.Rest.Event.InsiderRecommendationCallBackEvent;
import com.zenronix.wine.Rest.Event.InsiderStaticInfoResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.PointBalanceEvent;
import com.zenronix.wine.Rest.Event.PopUpScanAndBuyResultFragmentEvent;
import com.zenronix.wine.Rest.Event.PreferenceQuestionResponseEvent;
import com.zenronix.wine.Rest.Event.RecommendedProdResponseEvent;
import com.zenronix.wine.Rest.Event.RefRegEvent;
import com.zenronix.wine.Rest.Event.RegionDistrictsListResponseEvent;
import com.zenronix.wine.Rest.Event.SSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.ShowErrorDialogEvent;
import com.zenronix.wine.Rest.Event.StaticContentResponseEvent;
import com.zenronix.wine.Rest.Event.StorePromotionEnrolmentResponseEvent;
import com.zenronix.wine.Rest.Event.WineBlogResponseEvent;
import com.zenronix.wine.Rest.Event.WishListEvent;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;
import com.zenronix.wine.Rest.Model.Response.CheckInviteCodeResponse;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.BottomMenuButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.lannorix.hawk.Hawk;
import com.pelteno.insider.ContentOptimizerDataType;
import com.pelteno.insider.Insider;

import app.wine.core.AppConfig;
import app.wine.shared.activity.AppConfigCallback;
import app.wine.shared.activity.BackStackListener;
import d.c.a.b.BaseActivity;
import app.wine.shared.activity.CustomUpdateCallback;
import app.wine.shared.activity.DelayedShowRunnable;
import app.wine.shared.activity.GlobalLayoutListener;
import app.wine.shared.activity.GpsLocationListener;
import app.wine.shared.activity.LocationLeftClickListener;
import app.wine.shared.activity.LocationRightClickListener;
import app.wine.shared.activity.LocationSettingsFailureListener;
import app.wine.shared.activity.LocationSettingsSuccessListener;
import app.wine.shared.activity.MgmDialogCallback;
import app.wine.shared.activity.NewIntentRunnable;
import app.wine.shared.activity.PushAllowListener;
import app.wine.shared.activity.PushDontAllowListener;
import app.wine.shared.activity.PushObjectRunnable;
import app.wine.shared.activity.SplashBannerRunnable;
import app.wine.shared.adapter.HomePagerAdapter;
import app.wine.shared.event.bus.AccountRefreshEvent;
import app.wine.shared.event.bus.ApiTimeoutEvent;
import d.c.a.e.f.BackPressEvent;
import app.wine.shared.event.bus.BalanceUpdatedEvent;
import app.wine.shared.event.bus.BottomNavHideEvent;
import app.wine.shared.event.bus.BottomNavShowEvent;
import app.wine.shared.event.bus.CallMyAccountEvent;
import app.wine.shared.bus.event.HomeContentBlocksEvent;
import app.wine.shared.event.bus.EStampEvent;
import app.wine.shared.event.bus.EStampUpdatedEvent;
import core.wine.app.data.event.ShowDialogEvent;
import d.c.a.e.f.FilterChangedEvent;
import app.wine.shared.event.bus.FilterToggleEvent;
import app.wine.shared.event.bus.FullScreenBlockEvent;
import app.wine.shared.bus.event.GiftIdeasEvent;
import app.wine.shared.event.bus.HideCameraOptionsEvent;
import app.wine.shared.event.bus.HideFragmentEvent;
import app.wine.shared.event.bus.HideMoreMenuEvent;
import app.wine.shared.bus.event.HomeBannerEvent;
import app.wine.shared.event.bus.HomeRefreshEvent;
import app.wine.shared.event.bus.InvalidEvent;
import app.wine.shared.event.bus.LoadingLockEvent;
import app.wine.shared.event.bus.LoginFlowEvent;
import app.wine.shared.event.bus.LoginRequiredEvent;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.shared.event.bus.LoginTypeEvent;
import app.wine.core.event.message.MemberClassChangedEvent;
import app.wine.shared.event.bus.MoreItemClickEvent;
import app.wine.shared.event.bus.NoOpEvent;
import d.c.a.e.f.OfferSelectedEvent;
import app.wine.shared.event.bus.OfflineEvent;
import app.wine.shared.event.bus.OpenCameraUrlEvent;
import app.wine.shared.event.bus.OpenLoginEvent;
import app.wine.shared.event.bus.OpenPageRequestEvent;
import app.wine.shared.event.bus.OpenPreferencesEvent;
import app.wine.shared.event.bus.OpenProductDetailEvent;
import app.wine.shared.event.bus.PendingEvent;
import app.wine.shared.event.bus.PointBalanceRequestEvent;
import app.wine.shared.event.bus.PointDonationEvent;
import app.wine.shared.event.bus.PointRedemptionEvent;
import app.wine.shared.event.bus.PrepareLoadingEvent;
import app.wine.shared.bus.event.WineCarouselEvent;
import app.wine.shared.event.bus.RefreshAllEvent;
import d.app.core.data.event.WishlistRemoveEvent;
import app.wine.shared.event.bus.RequestTimeoutEvent;
import app.wine.shared.event.bus.ResetTabsEvent;
import app.wine.shared.event.bus.RestartEvent;
import app.wine.shared.event.bus.SelectTabEvent;
import app.wine.shared.event.bus.ShowCameraEvent;
import app.wine.shared.event.bus.ShowFullScreenEvent;
import app.wine.shared.event.bus.SmsResendLimitEvent;
import app.wine.shared.event.bus.TabChangeEvent;
import app.wine.shared.event.bus.TabRefreshEvent;
import app.wine.shared.bus.event.WineBlogEvent;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.shared.fragment.BlankFragment;
import app.wine.shared.fragment.dialog.MgmStatusDialogFragment;
import geo.campaign.core.geofence.GeofenceChecker;
import geo.campaign.core.geofence.Geofence;
import app.wine.core.global.GlobalState;
import app.wine.shared.insider.InsiderTracker;
import geo.campaign.core.service.store.AppHelper;
import geo.campaign.core.service.store.StoreGeofenceRepository;
import app.wine.shared.rest.callback.AppIconCallback;
import app.wine.shared.rest.callback.DeleteWishListProductCallback;
import app.wine.shared.rest.callback.MemberQueryCallback;
import app.wine.shared.rest.callback.MyAccountCallback;
import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.ApiClient;
import app.wine.core.util.RequestParams;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.shared.util.InAppMessageClickListener;
import app.wine.core.util.PageRequest;
import app.wine.core.util.UserSession;
import app.wine.core.util.AppInfo;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;
import stubs.monitoring.LifecycleTracker;

public class MainActivity extends BaseActivity {

    /**
     * Static and set in onCreate, so once any instance has been created it stays true for the life
     * of the process.
     */
    public static boolean appCreated;
    /**
     * Filled by loadWineEventUrls from the app config for the current language. It is read when
     * building one-time SSO parameters and is the fallback address when no token is issued.
     */
    public static String wineEventUrl = "";
    /**
     * Membership page address for the current language, set together with wineEventUrl in
     * loadWineEventUrls.
     */
    public static String membershipUrl = "";

    public LocationManager locationManager;
    /**
     * Kept so onStart can remove an earlier listener before registering a new one, and so onStop
     * can unregister it. It is null while no updates are requested.
     */
    private GpsLocationListener gpsLocationListener;
    /**
     * Created once in setupViewPager; its non-null value is what stops later calls from rebuilding
     * the pager.
     */
    public HomePagerAdapter pagerAdapter;
    /**
     * True when this instance was launched from a push. onResume then posts LoginFlowEvent so the
     * stored PushObject gets handled.
     */
    public boolean hasPushIntent;
    /**
     * True while a deep link waits to be opened. It is set from intent extras, or in onResume from
     * AppState.pendingDeepLink, and cleared by handleDeepLink once the link has been opened.
     */
    public boolean hasDeepLinkPending;
    /**
     * The activity itself, used as the context for analytics calls made from inner classes.
     */
    public Activity hostActivity;
    /**
     * Created lazily by buildMoreMenu and reused, so each rebuild only swaps its item list.
     */
    public MoreItemRecyclerViewAdapter moreItemAdapter;

    @BindView(R.id.vpFragment)
    public CustomViewPager vpFragment;

    @BindView(R.id.rootView)
    public RelativeLayout rootView;

    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.llScanCode)
    public LinearLayout llScanCode;
    @BindView(R.id.llScanLabel)
    public LinearLayout llScanLabel;
    @BindView(R.id.rlCameraBackground)
    public RelativeLayout rlCameraBackground;
    @BindView(R.id.llCamera)
    public LinearLayout llCamera;

    @BindView(R.id.llFilterMain)
    public LinearLayout llFilterMain;
    @BindView(R.id.rlChoice3)
    public RelativeLayout rlChoice3;
    @BindView(R.id.rlChoice2)
    public RelativeLayout rlChoice2;
    @BindView(R.id.rlChoice1)
    public RelativeLayout rlChoice1;
    @BindView(R.id.tvOPFilterTypeClear)
    public TextView tvOPFilterTypeClear;
    @BindView(R.id.tvOPFilterChoice3)
    public TextView tvOPFilterChoice3;
    @BindView(R.id.tvOPFilterChoice2)
    public TextView tvOPFilterChoice2;
    @BindView(R.id.tvOPFilterChoice1)
    public TextView tvOPFilterChoice1;
    @BindView(R.id.tvOPFilterType)
    public TextView tvOPFilterType;
    @BindView(R.id.ivOPFilterTick1)
    public ImageView ivOPFilterTick1;
    @BindView(R.id.ivOPFilterTick2)
    public ImageView ivOPFilterTick2;
    @BindView(R.id.ivOPFilterTick3)
    public ImageView ivOPFilterTick3;
    @BindView(R.id.tvOPFilterChoiceRef)
    public TextView tvOPFilterChoiceRef;
    @BindView(R.id.ivOPFilterTickRef)
    public ImageView ivOPFilterTickRef;
    @BindView(R.id.rlChoiceRef)
    public RelativeLayout rlChoiceRef;
    @BindView(R.id.rlLineRef)
    public RelativeLayout rlLineRef;

    @BindView(R.id.llLoading)
    public LinearLayout llLoading;
    @BindView(R.id.ivLoading)
    public ImageView ivLoading;

    @BindView(R.id.rlBlockClick)
    public RelativeLayout rlBlockClick;
    @BindView(R.id.rlFullScreenBackgroundBlockClick)
    public RelativeLayout rlFullScreenBackgroundBlockClick;
    @BindView(R.id.rl_main_blocker)
    public RelativeLayout rl_main_blocker;

    @BindView(R.id.tvScanCodeTips)
    public TextView tvScanCodeTips;
    @BindView(R.id.tvScanLabelTips)
    public TextView tvScanLabelTips;

    @BindView(R.id.llMore)
    public LinearLayout llMore;
    @BindView(R.id.rlMoreBackground)
    public RelativeLayout rlMoreBackground;
    @BindView(R.id.tvSocialMediaTitle)
    public TextView tvSocialMediaTitle;

    @BindView(R.id.rvMoreItem)
    public RecyclerView rvMoreItem;

    @BindView(R.id.bmb_1)
    public BottomMenuButton bmb_1;
    @BindView(R.id.bmb_2)
    public BottomMenuButton bmb_2;
    @BindView(R.id.bmb_3)
    public BottomMenuButton bmb_3;
    @BindView(R.id.bmb_4)
    public BottomMenuButton bmb_4;
    @BindView(R.id.bmb_5)
    public BottomMenuButton bmb_5;
    @BindView(R.id.edtSearch)
    public TextView edtSearch;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.bnvBottom)
    public RelativeLayout bnvBottom;

    @BindView(R.id.rlEvoucherSort)
    public RelativeLayout rlEvoucherSort;

    @BindView(R.id.flFragmentContainerFullScreen)
    public FrameLayout flFragmentContainerFullScreen;

    @BindView(R.id.llOr)
    public LinearLayout llOr;
    @BindView(R.id.txtOr)
    public TextView txtOr;

    /**
     * Number of pager pages. It also serves as the offscreen page limit, so every tab page and its
     * back stack stays alive.
     */
    public int pageCount = 5;

    /**
     * Flips on each successful point-balance reply. A true value makes the next reply skip posting
     * BalanceUpdatedEvent; the PointBalanceEvent handler traces a sequence.
     */
    public boolean pointBalanceShown = false;
    /**
     * Set from the isCallMyAccount intent extra. The first account reply clears it unless account
     * refresh is blocked.
     */
    public boolean callMyAccountPending = false;

    /**
     * Outstanding loading steps: beginLoading adds one, each hide path subtracts one, and
     * endLoading resets the count to zero.
     */
    public int loadingCount = 0;
    /**
     * True between beginLoading and endLoading. LoadingLockEvent uses it to decide whether the
     * overlay must stay visible after an unlock.
     */
    public boolean loadingActive = false;

    /**
     * False from onCreate until the first HomeRefreshEvent has been handled. onResume posts that
     * event only while this is false, so only the first resume after creation triggers the full
     * home load.
     */
    public boolean ready = true;
    /**
     * Replies still expected from the home refresh. HomeRefreshEvent sets it to 3 or 4, and
     * onPendingRequestDone counts it down and acts only when it reaches exactly zero.
     */
    public int pendingRefreshes = 0;

    /**
     * Becomes true on the first account reply, so only that reply triggers refreshRecommendations.
     */
    public boolean myAccountRefreshed = false;

    @Override
    public void hideLoading(String stack) {
        // Decrements the counter here and leaves the rest to HideLoadingTask, posted to the UI
        // thread because callers may run on the thread that posted a network event. The stack
        // label is handed along.
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, stack));
    }

    @Override
    public void beginLoading(String stack) {
        // The count and the active flag are updated even while the overlay is locked, so
        // LoadingLockEvent can restore the overlay correctly when it unlocks.
        loadingCount++;
        loadingActive = true;
        if (AppState.loadingLocked) return;

        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Clears all loading state at once instead of decrementing. It is used when one reply settles
     * everything, such as the account reply or dismissing a timeout or offline dialog. While
     * loading is locked it returns before resetting loadingCount, so the counter keeps its value.
     */
    public void endLoading() {
        loadingActive = false;
        if (AppState.loadingLocked) return;

        llLoading.setVisibility(View.GONE);
        loadingCount = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved language is loaded before super.onCreate, so the base activity and the
        // inflated layout already use it. A failure is swallowed and the current language stays.
        LifecycleTracker.onCreate(this);
        try {
            ShareUtils.loadSavedLanguage(this);
        } catch (Exception e) {
        }

        FirebaseInAppMessaging.getInstance().addClickListener(new InAppMessageClickListener());

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Set before super.onCreate, so code run by the base class already sees it as true.
        appCreated = true;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        hostActivity = this;
        // Marks the home page as not yet loaded; onResume reacts to this by posting
        // HomeRefreshEvent.
        ready = false;
        // Binds every @BindView field and @OnClick method. It must come after setContentView and
        // before any view field below is used.
        ButterKnife.bind(this, getWindow().getDecorView());

        bmb_5.setbigimage();
        // The camera options popup starts hidden, without reporting a screen view.
        hideCameraOptions(false);

        NotificationManagerCompat.from(this).areNotificationsEnabled();

        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        // Guests never wait for an account reply, so the main blocker is removed now. For members
        // it stays until the MyAccountResponseEvent handler hides it.
        if (!UserSession.isLoggedIn) {
            rl_main_blocker.setVisibility(View.GONE);
        }

        if (UserSession.isLoggedIn) {
            InsiderTracker insiderTracker = GlobalState.homeContent;
            NotificationManagerCompat.from(this).areNotificationsEnabled();
        }

        // The isBlock extra defaults to true, so an intent without it hides the click blocker;
        // only an explicit false keeps touches blocked.
        if (getIntent().getBooleanExtra("isBlock", true)) {
            rlBlockClick.setVisibility(View.GONE);
        }else{
            rlBlockClick.setVisibility(View.VISIBLE);
        }

        if(getIntent().getBooleanExtra("isCallMyAccount", false)){
            callMyAccountPending = true;
        }

        // Fills the app version and device id once per process, while the version is still empty.
        // The device id is taken from Hawk only when one was saved.
        if (AppInfo.version.equals("")) {
            AppInfo.version = "1.30.9";
            if (!TextUtils.isEmpty((String) Hawk.get("DEVICE_ID"))) {
                AppState.deviceId = (String) Hawk.get("DEVICE_ID");
            }
        }

        // A push launch restores the saved member profile only when its SMS verification flag is
        // set; otherwise the session is cleared and listeners are told the login state changed.
        // The push action and type are kept in AppState.pendingPush and handled later by
        // LoginFlowEvent.
        if (getIntent().getBooleanExtra("isPush", false)) {
            if (Hawk.get("MEMBER_PROFILE") != null &&
                    ((LoginResponse) Hawk.get("MEMBER_PROFILE")).getIwaCustomerData().isSmsVerificationFlag()) {
                UserSession.save((LoginResponse) Hawk.get("MEMBER_PROFILE"), true, this);
            }else{
                UserSession.clear();
                MyApplication.getInstance().eventBus.post(new LoginStateEvent());
            }
            GlobalDialogFragment.isShowing = false;
            PushObject pushObject = new PushObject();

            pushObject.setActionType(getIntent().getStringExtra("actionType"));

            pushObject.setAction(getIntent().getStringExtra("action"));
            AppState.pendingPush = pushObject;

            hasPushIntent = true;
        }

        // A deep link carries either a full app-link URL or a type and id pair. Either form
        // becomes AppState.pendingDeepLink, and handleDeepLink opens it after a short delay once
        // the target stack exists.
        if (getIntent().getBooleanExtra("IS_DEEPLIKE", false)) {
            GlobalDialogFragment.isShowing = false;

            String appLinkUrl = getIntent().getStringExtra("APP_LINK_URL");

            if (appLinkUrl != null && !appLinkUrl.isEmpty()) {
                AppState.pendingDeepLink = new DeepLinkObject(appLinkUrl);
                handleDeepLink();
            } else {
                String deeplinkType = getIntent().getStringExtra("DEEPLINK_TYPE");
                String deeplinkId = getIntent().getStringExtra("DEEPLINK_ID");

                AppState.pendingDeepLink = new DeepLinkObject(deeplinkType, deeplinkId);
                handleDeepLink();
            }

            hasDeepLinkPending = true;
        }

        // An account error saved by a failed account reply (see the end of the
        // MyAccountResponseEvent handler) is shown once here and then cleared.
        MyAccountResponseEvent pendingErrorEvent = AppState.pendingErrorEvent;
        if (pendingErrorEvent != null) {
            ErrorDialogHelper.showError(fragmentManager, this, pendingErrorEvent.getErrorCode(), AppState.pendingErrorEvent.getResponse(), null);
            AppState.pendingErrorEvent = null;
        }

        fragmentManager.addOnBackStackChangedListener(new BackStackListener(this));

        // Restores the server-defined tab and menu layouts that the InsiderStaticInfoResponseEvent
        // handler persisted, so values saved during this run take effect only on the next
        // creation. A key that was never saved gives null.
        GlobalState.brandTabs = Hawk.get(GlobalState.BRAND_TABS_KEY);
        GlobalState.productTabs = Hawk.get(GlobalState.PRODUCT_TABS_KEY);
        GlobalState.couponTabs = Hawk.get(GlobalState.COUPON_TABS_KEY);
        GlobalState.moreMenuTabs = Hawk.get(GlobalState.MORE_MENU_KEY);

        GlobalState.orderTabs = Hawk.get(GlobalState.ORDER_TABS_KEY);
        GlobalState.accountItems = Hawk.get(GlobalState.ACCOUNT_ITEMS_KEY);
        GlobalState.ratedListPosition = Hawk.get(GlobalState.MY_CELLAR_KEY);

        ApiClient.getInstance(getApplicationContext()).loadInitialData();
    }

    /**
     * Maps a filter choice to its value and stores it in the filter field of the history page that
     * is open, chosen by AppState.pointFilterIndex: 0 is order status, 1 is store history, and
     * anything else is point history. Choice 2 gives "365", 3 gives "All", 4 gives
     * "MEMBER_REFERRAL", and 1 or any other index keeps "180". Example: choice 2 on the store
     * history page sets storeHistoryFilter to "365", ticks the second row, closes the panel and
     * posts FilterChangedEvent.
     */
    public final void applyPointFilter(int filterIndex) {
        String filter = "180";

        switch (filterIndex) {
            case 2:
                filter = "365";
                break;

            case 3:
                filter = "All";
                break;

            case 4:
                filter = "MEMBER_REFERRAL";
                break;
        }

        if (AppState.pointFilterIndex == 0) {
            AppState.orderStatusFilter = filter;
        }
        else if (AppState.pointFilterIndex == 1) {
            AppState.storeHistoryFilter = filter;
        } else {
            AppState.pointHistoryFilter = filter;
        }

        AppState.selectedPointFilter = filter;

        // Choice 0 comes from the clear button. The page field still receives "180", but the
        // selected filter is emptied and every tick is reset. The panel stays open and no change
        // event is posted.
        if (filterIndex == 0) {
            AppState.selectedPointFilter = "";
            updateFilterTicks("");
        } else {
            updateFilterTicks(filter);
            llFilterMain.setVisibility(View.GONE);

            MyApplication.getInstance().eventBus.post(new FilterChangedEvent());
        }
    }

    @OnClick
    public void rlChoiceRef() {
        applyPointFilter(4);
    }
    @OnClick
    public void rlChoice1() {
        applyPointFilter(1);
    }

    @OnClick
    public void rlChoice2() {
        applyPointFilter(2);
    }

    @OnClick
    public void rlChoice3() {
        applyPointFilter(3);
    }

    @OnClick
    public void tvOPFilterTypeClear() {
        applyPointFilter(0);
    }

    /**
     * Opens the filter panel with the referral row hidden. It ticks the store history filter when
     * pointFilterIndex is 1 and the point history filter otherwise. A second toggle closes the
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FilterToggleEvent event){
        if (llFilterMain.getVisibility() == View.GONE) {
            rlLineRef.setVisibility(View.GONE);
            rlChoiceRef.setVisibility(View.GONE);
            llFilterMain.setVisibility(View.VISIBLE);

            String filterIndex = AppState.pointFilterIndex == 1 ? AppState.storeHistoryFilter : AppState.pointHistoryFilter;
            updateFilterTicks(filterIndex);

        } else {
            llFilterMain.setVisibility(View.GONE);
        }
    }

    /**
     * Resets all four ticks to the unselected image and then marks at most one row. An empty or
     * unknown value leaves none marked, which is how the clear button shows no selection. Both
     * "180" and "MEMBER_REFERRAL" mark the first row.
     */
    public final void updateFilterTicks(String filterValue) {
        ivOPFilterTickRef.setImageDrawable(getDrawable(R.drawable.select_point_select));

        ivOPFilterTick1.setImageDrawable(getDrawable(R.drawable.select_point_select));
        ivOPFilterTick2.setImageDrawable(getDrawable(R.drawable.select_point_select));
        ivOPFilterTick3.setImageDrawable(getDrawable(R.drawable.select_point_select));

        switch (filterValue) {
            case "180":
                ivOPFilterTick1.setImageDrawable(getDrawable(R.drawable.gold_tick));
                break;

            case "MEMBER_REFERRAL":
                ivOPFilterTick1.setImageDrawable(getDrawable(R.drawable.gold_tick));
                break;

            case "365":
                ivOPFilterTick2.setImageDrawable(getDrawable(R.drawable.gold_tick));
                break;

            case "All":
                ivOPFilterTick3.setImageDrawable(getDrawable(R.drawable.gold_tick));
                break;

            default:
                break;
        }
    }

    /**
     * While the More menu is open, any bottom button only closes the menu; the tab is selected on
     * the next tap.
     */
    @OnClick
    public void BottomMenuButtonClick(BottomMenuButton item) {

        if (AppState.moreMenuOpen) {
            hideMoreMenu(true);
        } else {
            selectTab(item);
        }
    }

    /**
     * Does nothing, so a tap routed here is consumed without effect.
     */
    @OnClick
    public void emptyClick() {

    }

    /**
     * Tapping the panel backdrop closes the panel. If the filter had been cleared, choice 1 is
     * applied again so the history page is not left without a filter.
     */
    @OnClick
    public void llFilterMain() {
        if (llFilterMain.getVisibility() == View.VISIBLE) {
            llFilterMain.setVisibility(View.GONE);

            if (AppState.selectedPointFilter.equals("")) {
                applyPointFilter(1);
            }
        }
    }

    @Override
    public void showAfterDelay() {
        // Runs DelayedShowRunnable 500 ms later on the calling thread's looper.
        new Handler().postDelayed(new DelayedShowRunnable(this), 500);
    }

    /**
     * Looks up the wine event address by language; any language other than EN and TC takes the SC
     * entry. The membership address uses the key URL_ plus the language code, for example URL_TC.
     */
    public final void loadWineEventUrls() {
        if (AppState.language.equals("EN"))
            wineEventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_EN");
        else if (AppState.language.equals("TC"))
            wineEventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_TC");
        else
            wineEventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_SC");

        membershipUrl = ErrorDialogHelper.getConfigValue("MEMBERSHIP", "URL_"+AppState.language);
    }

    /**
     * Opens the membership or wine event page in an external browser, using the site's SSO entry
     * path instead when a one-time token is available. The pending SSO action picks the branch and
     * is cleared at the end in every case.
     */
    public void openExternalSsoUrl(String ssoToken) {
        if (AppState.pendingSsoAction.equals("more_event")) {
            loadWineEventUrls();
            String pendingUrl = wineEventUrl;

            // For the event page, any non-empty token replaces the configured address with
            // baseUrl, then the locale path, then /ssoAccess/, then the token.
            if (ssoToken.isEmpty() == false) {
                pendingUrl = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + ssoToken;
            }

            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(pendingUrl));

            // The named browser package is tried first. If it is not installed, the package
            // restriction is dropped and any app that handles the view intent opens the address.
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.setPackage("com.android.chrome");

            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                viewIntent.setPackage(null);
                startActivity(viewIntent);
            }
        } else if (AppState.pendingSsoAction.equals("membership")) {
            String pendingUrl = ErrorDialogHelper.getConfigValue("MEMBERSHIP",  "URL_"+AppState.language);
            // The membership address is replaced by the SSO path only when it contains one of the
            // three configured hosts and a token exists. Otherwise the configured address opens as
            // it is.
            boolean validDomain = pendingUrl.contains(AppConfig.baseUrl) || pendingUrl.contains(AppConfig.secondaryUrl) || pendingUrl.contains(AppConfig.tertiaryUrl);

            if (validDomain && !ssoToken.isEmpty()) {
                pendingUrl = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + ssoToken;
            }

            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(pendingUrl));

            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.setPackage("com.android.chrome");

            try {
                startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                viewIntent.setPackage(null);
                startActivity(viewIntent);
            }
        }

        AppState.pendingSsoAction = null;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language before any resource lookup, so every string
        // this activity loads uses that language.
        super.attachBaseContext(ShareUtils.localizedContext(newBase, ShareUtils.savedLanguage(newBase)));
    }

    /**
     * Opens the blog in an in-app WebFragment and fills the $lang placeholder by app language: TC
     * becomes zh-hk, SC becomes zh-cn and EN becomes en. Any other language yields an empty
     * address. The SSO token, empty for guests, goes to the fragment with auth headers turned on.
     */
    public void openBlog(String ssoToken) {
        String blogUrl;
        switch (AppState.language) {
            case "TC":
                blogUrl = AppConfig.blogUrl.replace("$lang", "zh-hk");
                break;
            case "SC":
                blogUrl = AppConfig.blogUrl.replace("$lang", "zh-cn");
                break;
            case "EN":
                blogUrl = AppConfig.blogUrl.replace("$lang", "en");
                break;
            default:
                blogUrl = "";
                break;
        }

        WebFragment webFragment = new WebFragment();
        webFragment.blogName = getString(R.string.setting_title_blog);
        webFragment.url = blogUrl;
        webFragment.useAuthHeaders = true;
        webFragment.ssoToken = ssoToken;

        addFragment(webFragment);
    }

    /**
     * Opens the wine event page in an in-app WebFragment, taking the configured address for the
     * language with SC as the fallback, and hands over the SSO token.
     */
    public void openWineEvent(String ssoToken) {
        String eventUrl;
        if (AppState.language.equals("EN"))
            eventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_EN");
        else if (AppState.language.equals("TC"))
            eventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_TC");
        else
            eventUrl = ErrorDialogHelper.getConfigValue("WINE_EVENT","WINE_EVENT_URL_SC");


        WebFragment webFragment = new WebFragment();
        webFragment.blogName = getString(R.string.wineEvent_title);
        webFragment.url = eventUrl;
        webFragment.useAuthHeaders = true;
        webFragment.ssoToken = ssoToken;

        addFragment(webFragment);
    }

    /**
     * Every lookup resets the configuration to its defaults before returning. That sets the font
     * scale back to 1, so the system font size setting does not change this screen's text size.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    /**
     * Counts one home refresh reply down. At exactly zero it posts AccountRefreshEvent(false) two
     * seconds later. If a tab change was deferred, it also selects the saved tab 500 ms later, or
     * home when no tab id was saved. Replies arriving after zero push the count below zero, so
     * nothing fires again until HomeRefreshEvent resets it.
     */
    public void onPendingRequestDone() {
        pendingRefreshes--;
        if (pendingRefreshes == 0) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getInstance().eventBus.post(new AccountRefreshEvent(false));
                }
            }, 2000);

            if (AppState.tabChangedPending) {
                String.valueOf(AppState.selectedTabId);
                AppState.tabChangedPending = false;

                if (AppState.selectedTabId != 0) {
                    ViewUtils.postDelayed(new Runnable() {
                        public void run() {
                            selectTab((BottomMenuButton) findViewById(AppState.selectedTabId));
                        }
                    }, 500);
                } else {
                    ViewUtils.postDelayed(new Runnable() {
                        public void run() {
                            selectTab((BottomMenuButton) findViewById(R.id.bmb_1));
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * A recommendation reply counts as a home refresh reply. In home refresh state 2 the state
     * moves to 3 and the wishlist is reloaded once.
     */
    public void onRecommendationsDone() {
        onPendingRequestDone();

        if (AppState.homeRefreshState == 2) {
            AppState.homeRefreshState = 3;
            ApiClient.getInstance(this).refreshWishlist();
        }
    }

    /**
     * Uses the configured recommender id when the SMART_RECOMMENDER entry is set; that value must
     * parse as an integer. The first callback reports completion through onRecommendationsDone.
     * The second falls back to the plain recommendation request, which is also used when no id is
     * configured.
     */
    public void refreshRecommendations() {
        if (!TextUtils.isEmpty(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "WINE_IDEA_FOR_YOU_RECOMMENDATION"))) {
            Context applicationContext = getApplicationContext();
            int recommendationId = Integer.parseInt(ErrorDialogHelper.getConfigValue("SMART_RECOMMENDER", "WINE_IDEA_FOR_YOU_RECOMMENDATION"));
            String languageCode = AppState.language;
            GlobalState.fetchRecommendations(applicationContext, recommendationId, "HKD", new Runnable() {
                @Override
                public void run() {
                    onRecommendationsDone();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    ApiClient.getInstance(getApplicationContext()).loadRecommendations(Boolean.FALSE);
                }
            });
        } else {
            ApiClient.getInstance(getApplicationContext()).loadRecommendations(Boolean.FALSE);
        }
    }

    /**
     * With tracked true, it reports a screen view for the tab being returned to: home for tab 1
     * and account for tab 3. The camera panel and its backdrop are made invisible rather than
     * gone, so they keep their place in the layout.
     */
    public void hideCameraOptions(boolean tracked) {
        if (tracked) {
            if (currentTabIndex == 1) {
                Analytics.trackScreen(hostActivity, "homepage", "home");
            } else if (currentTabIndex == 3) {
                Analytics.trackScreen(hostActivity, "my-account", "my-account");
            }
        }

        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        llCamera.setVisibility(View.INVISIBLE);
        rlCameraBackground.setVisibility(View.INVISIBLE);
    }

    /**
     * Slides the More panel right by its own width over 300 ms and hides the backdrop after the
     * same 300 ms, so taps stay blocked until the slide ends. With tracked true, the current tab's
     * screen view is reported as in hideCameraOptions.
     */
    public void hideMoreMenu(boolean tracked) {
        if (tracked) {
            if (currentTabIndex == 1) {
                Analytics.trackScreen(hostActivity, "homepage", "home");
            } else if (currentTabIndex == 3) {
                Analytics.trackScreen(hostActivity, "my-account", "my-account");
            }
        }

        TranslateAnimation animate = new TranslateAnimation(0, llMore.getWidth(), 0, 0);
        animate.setDuration(300);
        animate.setFillAfter(true);

        llMore.startAnimation(animate);
        llMore.setVisibility(View.INVISIBLE);

        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlMoreBackground.setVisibility(View.INVISIBLE);
            }
        }, 300);

        AppState.moreMenuOpen = false;
    }

    /**
     * Refreshes the labels and rebuilds the menu before sliding the panel in from the right. A
     * duration of 0 shows it at once, which is how it reopens after a full-screen page closes.
     */
    public void showMoreMenu(int duration) {
        Analytics.trackScreen(this, "settings", "more");
        refreshTabLabels();
        TranslateAnimation animate = new TranslateAnimation(llMore.getWidth(), 0, 0, 0);
        animate.setDuration(duration);
        animate.setFillAfter(true);
        llMore.startAnimation(animate);
        llMore.setVisibility(View.VISIBLE);

        rlMoreBackground.setVisibility(View.VISIBLE);

        AppState.moreMenuOpen = true;
    }

    /**
     * Builds the pager only once; later calls, such as those from onResume and TabRefreshEvent,
     * change nothing. Pager positions start at 0 while tab indices start at 1: tab 1 is page 0,
     * tab 2 is page 1 and tab 3 is page 2.
     */
    public void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new HomePagerAdapter(fragmentManager, pageCount);
            vpFragment.setAdapter(pagerAdapter);
            vpFragment.setOffscreenPageLimit(pageCount);
            vpFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    ClickTracker.ClickType actionType = ClickTracker.ClickType.PageSelected;
                    ClickTracker.enter(actionType);
                    try {
                        if (position == 0) {
                            // A screen view is reported only when the tab's stack holds just its
                            // root fragment.
                            if (homeStack != null && homeStack.getFragments() != null) {
                                int size = homeStack.getFragments().size();

                                if (size == 1) {
                                    Analytics.trackScreen(hostActivity, "homepage", "home");
                                }
                            }

                        }

                        if (position == 2) {
                            if (accountStack != null && accountStack.getFragments() != null) {
                                int size = accountStack.getFragments().size();

                                if (size == 1) {
                                    Analytics.trackScreen(hostActivity, "my-account", "my-account");
                                }
                            }
                        }
                    } finally {
                        ClickTracker.exit(actionType);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The first setup points new fragments at the home container, highlights the home
            // button and closes the More menu without tracking.
            containerId = R.id.lvFragmentContainer1;
            bmb_1.setClicked(true);
            currentTabIndex = 1;
            hideMoreMenu(false);
        }
    }

    /**
     * Fills the More menu from the server layout when it passes the check below, and from the
     * built-in list otherwise. The items are label strings, and the click handler matches them
     * against the same resources, so the labels and the handler must agree.
     */
    public void buildMoreMenu() {
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // View type 1 is never pooled, so every row of that type is inflated fresh.
        rvMoreItem.getRecycledViewPool().setMaxRecycledViews(1, 0);
        rvMoreItem.setLayoutManager(llm);

        if (moreItemAdapter == null) {
            moreItemAdapter = new MoreItemRecyclerViewAdapter(this);
        }

        ArrayList<String> moreMenuList;

        // The server menu is used only when every entry is one of the known items
        boolean useServerMenu = true;

        if (GlobalState.moreMenuTabs != null) {
            if (AppState.language.equals("EN")) {
                for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                    if (!moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.location_button_location))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.wineEvent_store_feture))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.membership_button_membership))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.preregister_button_preregister))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.preference_button_preference))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_wineEvent))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_setting))
                            && !moreMenu.getNameEn().equalsIgnoreCase(getApplicationContext().getString(R.string.contactus_button_contactus))) {
                        useServerMenu = false;
                    }
                }
            }
            else if (AppState.language.equals("TC")) {
                for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                    if (!moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.location_button_location))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.wineEvent_store_feture))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.membership_button_membership))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.preregister_button_preregister))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.preference_button_preference))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_wineEvent))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_setting))
                            && !moreMenu.getNameTc().equalsIgnoreCase(getApplicationContext().getString(R.string.contactus_button_contactus))) {
                        useServerMenu = false;
                    }
                }
            }
            else if (AppState.language.equals("SC")) {
                for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                    if (!moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.location_button_location))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.wineEvent_store_feture))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.membership_button_membership))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.preregister_button_preregister))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.preference_button_preference))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_wineEvent))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.setting_button_setting))
                            && !moreMenu.getNameSc().equalsIgnoreCase(getApplicationContext().getString(R.string.contactus_button_contactus))) {
                        useServerMenu = false;
                    }
                }
            }
        }

        // A server menu that passes the check is used only when it has exactly seven entries. Any
        // other size, or a language outside EN, TC and SC, leaves the list empty; six valid
        // entries, for example, give an empty menu.
        if (GlobalState.moreMenuTabs != null && useServerMenu) {
            String languageCode = AppState.language;
            moreMenuList = new ArrayList<>();
            ArrayList<InsiderStaticInfoTab> moreMenuTabs = GlobalState.moreMenuTabs;
            if (moreMenuTabs != null && moreMenuTabs.size() == 7) {
                if (languageCode.equals("EN")) {
                    for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                        moreMenuList.add(moreMenu.getNameEn());
                    }
                } else if (languageCode.equals("TC")) {
                    for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                        moreMenuList.add(moreMenu.getNameTc());
                    }
                } else if (languageCode.equals("SC")) {
                    for (InsiderStaticInfoTab moreMenu: GlobalState.moreMenuTabs) {
                        moreMenuList.add(moreMenu.getNameSc());
                    }
                }
            }
        }
        else {
            // The built-in list has six entries, or seven when the wine event flag is Y in any
            // letter case. It has no pre-register entry.
            moreMenuList = new ArrayList<>();
            moreMenuList.add(getString(R.string.location_button_location));
            moreMenuList.add(getString(R.string.wineEvent_store_feture));
            moreMenuList.add(getString(R.string.membership_button_membership));

            moreMenuList.add(getString(R.string.preference_button_preference));

            if (ErrorDialogHelper.getConfigValue("WINE_EVENT","IS_WINE_EVENT_ACTIVE_FLAG").equalsIgnoreCase("Y")) {
                moreMenuList.add(getString(R.string.setting_button_wineEvent));
            }
            moreMenuList.add(getString(R.string.setting_button_setting));
            moreMenuList.add(getString(R.string.contactus_button_contactus));
        }

        moreItemAdapter.menuItems = moreMenuList;
        moreItemAdapter.notifyDataSetChanged();
        rvMoreItem.setAdapter(moreItemAdapter);
    }

    /**
     * Reloads every bottom bar, More menu and filter label from resources, so calling it after a
     * language change updates them in place. It also rebuilds the More menu.
     */
    public void refreshTabLabels(){
        bmb_1.setText(getString(R.string.bottomMenu_button_home_cap));
        bmb_2.setText(getString(R.string.bottomMenu_button_scanAndBuy_cap));
        bmb_3.setText(getString(R.string.bottomMenu_button_myAccount_cap));
        bmb_4.setText(getString(R.string.bottomMenu_button_more_cap));

        buildMoreMenu();
        tvSocialMediaTitle.setText(getString(R.string.socialMedia_button_socialMedia));

        tvOPFilterChoiceRef.setText(getString(R.string.member_referral));
        tvOPFilterChoice1.setText(getString(R.string.pointHistory_filter_label_6months));
        tvOPFilterChoice2.setText(getString(R.string.pointHistory_filter_label_LastYear));
        tvOPFilterChoice3.setText(getString(R.string.pointHistory_filter_label_all));
        tvOPFilterType.setText(getString(R.string.pointHistory_filter_label_type));
        tvOPFilterTypeClear.setText(getString(R.string.pointHistory_filter_button_clear));
    }

    /**
     * Stores the icon key only when the reply succeeded and every level down to the key is
     * present. Otherwise AppState.currentAppIcon keeps its previous value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppIconResponseEvent(AppIconResponseEvent event) {
        if (event.isSuccess() &&
                event.getResponse() != null &&
                event.getResponse().getData() != null &&
                event.getResponse().getData().getIconKey() != null) {
            AppState.currentAppIcon = event.getResponse().getData().getIconKey();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1 triggers getResources, which resets the configuration to its
        // defaults.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs on every return to the screen, and is also called directly by RefreshAllEvent and by
     * the account reply after a language change. Its steps therefore run repeatedly:
     * setupViewPager builds only once, and cached data is simply reloaded.
     */
    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();

        boolean handled = false;

        // Opening the store locator returns before the rest of onResume. This method does not
        // clear the flag.
        if (AppState.openStoreLocator) {
            Analytics.logEvent(this, "store_locator", Analytics.createBundle("Interaction", "store_locator", ""));

            Intent intent = new Intent(this, StoreLocatorActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);

            handled = true;
        }

        if (handled) return;

        // Resume state 1, set by RefreshAllEvent, moves to 2 without logging; a resume in state 2
        // logs app_open.
        if (AppState.resumeState == 1) {
            AppState.resumeState = 2;
        } else if (AppState.resumeState == 2){
            Analytics.logEvent(this, "app_open", Analytics.createBundle("Interaction", "app_open", ""));
        }

        // Plays the animated loading image in the overlay.
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(ivLoading);
        Glide.with(this)
                .load(R.drawable.wine_loading)
                .into(imageViewTarget);

        refreshTabLabels();
        AppState.extBrowserHeader = getString(R.string.ext_browser_header);

        // Restores the cached message list, static content and app config from Hawk, so pages have
        // data before the network replies.
        if (Hawk.get("APP_MESSAGE_LIST") != null) {
            AppMessageListResponse appMessageListResponse = Hawk.get("APP_MESSAGE_LIST");
            AppState.appMessageList = appMessageListResponse;
        }

        if (Hawk.get("STATIC_CONTENT") != null) {
            StaticContentResponse staticContentResponse = Hawk.get("STATIC_CONTENT");
            AppState.staticContent = staticContentResponse;
        }

        if (Hawk.get("APP_CONFIG") != null) {
            AppConfigResponse appConfigResponse = Hawk.get("APP_CONFIG");
            AppState.appConfig = appConfigResponse;
        }

        setupViewPager();
        buildMoreMenu();
        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        // The tutorial is added 500 ms later on every resume until SHOW_TUTORIAL_ALREADY is stored
        // in Hawk.
        if (!Hawk.get("SHOW_TUTORIAL_ALREADY", false)) {

            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addFragment(new TutorialFragment());
                }
            }, 500);
        }

        if (!ready) {
            MyApplication.getInstance().eventBus.post(new HomeRefreshEvent(true));
        }

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        // Unless the search page is the source, FullScreenBlockEvent makes the full-screen blocker
        // match isSearchSource.
        if (!isSearchSource) {
            MyApplication.getInstance().eventBus.post(new FullScreenBlockEvent());
        }

        // A deep link stored in AppState by any path also counts as pending. A pending push or
        // deep link makes sure the pager exists and posts LoginFlowEvent, which handles the first
        // waiting item.
        if (AppState.pendingDeepLink != null) {
            hasDeepLinkPending = true;
        }
        if (hasPushIntent || hasDeepLinkPending) {
            setupViewPager();
            MyApplication.getInstance().eventBus.post(new LoginFlowEvent());
        }

        Analytics.trackEnabled = false;

        // Requests queued in AppState.pendingRequests are retried on each resume while any remain.
        if(!AppState.pendingRequests.isEmpty())
        {
            retryPendingRequests();
        }

        String.valueOf(UserSession.getCurrentProfile());
    }

    /**
     * Runs each time the screen becomes visible; onStop undoes its location listener.
     */
    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();

        // Both fine and coarse permission are required. Any previous listener is removed first, so
        // repeated starts never register two. Updates come from the GPS provider with a 10 second
        // minimum interval and no minimum distance.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (gpsLocationListener != null) {
                locationManager.removeUpdates(gpsLocationListener);
            }
            gpsLocationListener = new GpsLocationListener(this);
            locationManager.requestLocationUpdates("gps", 10000L, 0.0F, gpsLocationListener);
        }

        // The background location question is asked only once: the flag is stored as soon as the
        // dialog is shown, whatever the answer. On later starts with both permissions granted, the
        // store geofences are loaded instead.
        if (!Hawk.get("LOCATION_PERMISSION_ASKED", false)) {
            GlobalDialogFragment dialog = new GlobalDialogFragment();
            dialog.setCancelable(false);
            dialog.desc = getApplicationContext().getString(R.string.request_background_location);
            dialog.buttonMode = 2;
            String leftButtonText = getString(R.string.button_no);
            dialog.leftClickListener = new LocationLeftClickListener(this, dialog);
            dialog.leftButtonText = leftButtonText;
            String rightButtonText = getString(R.string.button_yes);
            dialog.rightClickListener = new LocationRightClickListener(this, dialog);
            dialog.rightButtonText = rightButtonText;
            dialog.show(fragmentManager, "");
            Hawk.put("LOCATION_PERMISSION_ASKED", true);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ApiClient.getInstance(this).loadStoreGeofence();
        }

        // Requests the Android app icon setting on every start, handled by AppIconCallback.
        ApiClient apiClient = ApiClient.getInstance(this);
        new RequestParams();
        apiClient.enqueue(apiClient.apiService.getAppIcon(RequestParams.header, "ANDROID"), new ResponseCallback<>(new AppIconCallback()));

        // State 1 is set by onStop, so a start after the app was in the background refreshes
        // recommendations.
        if (AppState.homeRefreshState == 1) {
            refreshRecommendations();
        }
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
        // Marks the next start as a return from the background; onStart and HomeRefreshEvent check
        // this state.
        AppState.homeRefreshState = 1;
        if (gpsLocationListener != null) {
            locationManager.removeUpdates(gpsLocationListener);
            gpsLocationListener = null;
        }
    }

    /**
     * If the manager holds a fragment whose simple class name is InboxFragment in any letter case,
     * its whole back stack is popped.
     */
    public void popInboxFragments(FragmentManager fm) {
        if (fm != null && fm.getFragments() != null && fm.getFragments().size() > 0) {
            for (int i = 0; i < fm.getFragments().size(); i++) {
                Fragment f = fm.getFragments().get(i);
                String fragName = f.getClass().getSimpleName();
                if (fragName.equalsIgnoreCase("inboxfragment")) {
                    while (hasBackStack(fm)) {
                        fm.popBackStackImmediate();
                    }
                }
            }
        }
    }

    /**
     * Indices 1 to 5 map to the five bottom buttons, and any other index is ignored. Going through
     * BottomMenuButtonClick means an open More menu is closed instead of a tab being chosen.
     */
    public void selectTabByIndex(int index) {
        switch (index) {
            case 1:
                BottomMenuButtonClick(bmb_1);
                break;

            case 2:
                BottomMenuButtonClick(bmb_2);
                break;

            case 3:
                BottomMenuButtonClick(bmb_3);
                break;

            case 4:
                BottomMenuButtonClick(bmb_4);
                break;
            case 5:
                BottomMenuButtonClick(bmb_5);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the pager page and fragment container for tabs 1 to 3, toggles the More menu for
     * button 4 and opens the QR card for button 5, then posts TabChangeEvent. Tapping the current
     * tab again pops its stack to the root and marks the event as a reselect. The event's tab is 4
     * for More, 3 for the account tab, 0 when a QR balance load started and 1 otherwise.
     */
    public void selectTab(BottomMenuButton view) {

        boolean shouldReselect = false;
        boolean selectScan = false;
        boolean selectMore = false;
        boolean loadPointBalance = false;

        AppState.selectedTabId = view.getId();

        switch (view.getId()) {
            case R.id.bmb_1:
                if (currentTabIndex == 1) {
                    while (hasBackStack(homeStack)) {
                        homeStack.popBackStackImmediate();
                    }

                    shouldReselect = true;
                } else {
                    containerId = R.id.lvFragmentContainer1;
                    vpFragment.setCurrentItem(0, false);
                    currentTabIndex = 1;
                    GlobalState.trackPageView("pv_home");
                }
                highlightTab(view);
                break;

            case R.id.bmb_2:
                if (currentTabIndex == 2) {
                    while (hasBackStack(scanStack)) {
                        scanStack.popBackStackImmediate();
                    }

                    shouldReselect = true;
                } else {
                    boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                    containerId = R.id.lvFragmentContainer2;
                    vpFragment.setCurrentItem(1, false);
                    currentTabIndex = 2;
                }
                highlightTab(view);
                break;

            case R.id.bmb_3:
                if (currentTabIndex == 3) {
                    while (hasBackStack(accountStack)) {
                        accountStack.popBackStackImmediate();
                    }

                    shouldReselect = true;
                } else {
                    containerId = R.id.lvFragmentContainer3;
                    vpFragment.setCurrentItem(2, false);
                    currentTabIndex = 3;
                    boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                    // Entering the account tab as a member refreshes the point balance without the
                    // QR flag.
                    if (UserSession.isLoggedIn) {
                        ApiClient.getInstance(MyApplication.appContext).loadPointBalance(false);
                    }
                }

                // MemberClassChangedEvent is posted on every tap of the account tab, including a
                // reselect.
                MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());

                highlightTab(view);
                selectScan = true;
                break;

            case R.id.bmb_4:
                // The backdrop's visibility decides the toggle, not AppState.moreMenuOpen;
                // currentTabIndex stays unchanged.
                if (rlMoreBackground.getVisibility() == View.VISIBLE) {
                    hideMoreMenu(true);
                } else {
                    showMoreMenu(300);
                }

                selectMore = true;
                break;

            case R.id.bmb_5: {
                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                // Only a member whose SMS verification flag is set loads the balance with the QR
                // flag; the PointBalanceEvent handler opens the QR page when the reply asks for
                // it. Any other member gets no action.
                if (UserSession.isLoggedIn) {
                    if(UserSession.getCurrentProfile() != null && UserSession.getCurrentProfile().getIwaCustomerData()!= null
                            && UserSession.getCurrentProfile().getIwaCustomerData().isSmsVerificationFlag()){
                        beginLoading("pointBalance Call");
                        ApiClient.getInstance(this).loadPointBalance(true);
                        loadPointBalance = true;
                    }
                } else {
                    // For a guest, the QR request is saved as a page request on the home root
                    // fragment, and a login prompt is posted carrying the HOME_QRCODE target.
                    if (homeStack != null && homeStack.getFragments() != null) {
                        AppState.pendingPageRequest = new PageRequest("HOME_QRCODE", "123", containerId, (BaseFragment) homeStack.getFragments().get(0));
                    }

                    LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();
                    loginRequiredEvent.target = "HOME_QRCODE";
                    MyApplication.getInstance().eventBus.post(loginRequiredEvent);
                }
                break;
            }

            default:
                break;
        }

        TabChangeEvent tabChangeEvent = new TabChangeEvent();

        if (selectMore) {
            tabChangeEvent.tab = 4;
        } else if (selectScan) {
            tabChangeEvent.tab = 3;
        } else {
            tabChangeEvent.tab = loadPointBalance ? 0 : currentTabIndex;
            tabChangeEvent.tab = loadPointBalance ? 0 : 1;
        }

        tabChangeEvent.reselect = shouldReselect;

        MyApplication.getInstance().eventBus.post(tabChangeEvent);
    }

    /**
     * Clears all five highlights before setting one, so exactly one button shows as selected.
     */
    public void highlightTab(BottomMenuButton btn) {
        bmb_1.setClicked(false);
        bmb_2.setClicked(false);
        bmb_3.setClicked(false);
        bmb_4.setClicked(false);
        bmb_5.setClicked(false);
        btn.setClicked(true);
    }

    /**
     * Index 4 matches no branch, so callers that pass 4 leave the highlight as it was.
     */
    public void highlightTabIndex(int index) {
        if (index == 1) {
            MainActivity.this.highlightTab(bmb_1);
        } else if (index == 2) {
            MainActivity.this.highlightTab(bmb_2);
        } else if (index == 3) {
            MainActivity.this.highlightTab(bmb_3);
        } else if (index == 5) {
            MainActivity.this.highlightTab(bmb_5);
        }
    }

    public void popAllAndExit() {
        // Pops down to one entry, then closes that page (the tutorial) as back does.
        while (!(getActiveFragmentManager() == null) & getActiveFragmentManager().getBackStackEntryCount() > 1) {
            getActiveFragmentManager().popBackStackImmediate();
        }

        MainActivity.this.onBackPressed();
    }

    /**
     * Pops the manager at the given index down to one entry, then runs the base class back action.
     * A null manager skips the loop.
     */
    public void popBackStackTo(int index) {
        while (!(getFragmentManagerAt(index) == null) && getFragmentManagerAt(index).getBackStackEntryCount() > 1) {
            getFragmentManagerAt(index).popBackStackImmediate();
        }
        super.onBackPressed();
    }

    /**
     * Pops the active manager down to one entry and then runs the base class back action.
     */
    public void popAllBackStack() {
        while (!(getActiveFragmentManager() == null) & getActiveFragmentManager().getBackStackEntryCount() > 1) {
            getActiveFragmentManager().popBackStackImmediate();
        }
        super.onBackPressed();
    }

    /**
     * Opens AppState.pendingDeepLink 300 ms later in the current tab. Home and account open it
     * from their root fragment, and the scan tab from its search hierarchy or result fragment.
     * Every path clears the pending link once it has opened it. If the needed stack or fragment is
     * missing, the link stays pending for a later call.
     */
    public void handleDeepLink() {

        ViewUtils.postDelayed(new Runnable() {
            public void run() {
                // Click blockers left from launch are lifted first, so the opened page can be
                // used.
                rlBlockClick.setVisibility(View.GONE);
                rlFullScreenBackgroundBlockClick.setVisibility(View.GONE);

                if (currentTabIndex == 1) {
                    if (homeStack == null) {
                        // Wait up to seven seconds for the home stack to become available
                        new CountDownTimer(7*1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                                // Each tick retries until the stack exists. Clearing the pending
                                // link after the first success makes later ticks return early.
                                // After seven seconds the timer stops, and a link that never ran
                                // stays pending.
                                if (homeStack == null || AppState.pendingDeepLink == null || millisUntilFinished <= 0) {
                                    return;
                                }

                                String type  = AppState.pendingDeepLink.getType();
                                String objectId = AppState.pendingDeepLink.getId();

                                ErrorDialogHelper.openDeepLink(type,
                                        objectId,
                                        containerId,
                                        (BaseFragment) homeStack.getFragments().get(0));

                                AppState.pendingDeepLink = null;
                                hasDeepLinkPending = false;
                            }

                            @Override
                            public void onFinish() {

                            }

                        }.start();

                    }

                    if (homeStack != null && AppState.pendingDeepLink != null) {

                        // Open product detail pages are removed first, so the link's page is not
                        // stacked on top of an earlier detail page.
                        for (Fragment f : homeStack.getFragments()) {
                            if (f.getClass().getSimpleName().equals("ProductDetailFragment")) {
                                FragmentTransaction transaction = homeStack.beginTransaction();
                                transaction.remove(f);
                                transaction.commit();

                                MainActivity.this.homeStack.executePendingTransactions();
                            }
                        }

                        String type  = AppState.pendingDeepLink.getType();
                        String objectId = AppState.pendingDeepLink.getId();

                        ErrorDialogHelper.openDeepLink(type,
                                objectId,
                                containerId,
                                (BaseFragment) homeStack.getFragments().get(0));

                        AppState.pendingDeepLink = null;
                        hasDeepLinkPending = false;
                    }
                } else if (currentTabIndex == 3) {
                    if (AppState.pendingDeepLink != null && accountStack != null) {
                        String type  = AppState.pendingDeepLink.getType();
                        String objectId = AppState.pendingDeepLink.getId();

                        ErrorDialogHelper.openDeepLink(type,
                                objectId,
                                containerId,
                                (BaseFragment) accountStack.getFragments().get(0));

                        AppState.pendingDeepLink = null;
                        hasDeepLinkPending = false;
                    }
                } else if (currentTabIndex == 2) {

                    if (AppState.pendingDeepLink == null) {
                        return;
                    }

                    Fragment hierarchyFragment = null;
                    boolean hasResultFragment = false;

                    // Both search fragments are looked for in the active manager, and the last one
                    // met in the list becomes the target. When there is no result fragment,
                    // isSearchSource is set, which keeps the full-screen blocker visible.
                    for (Fragment f : getActiveFragmentManager().getFragments()) {
                        if (f.getClass().getSimpleName().equals("ProductDetailFragment")) {
                            FragmentManager btStack = getActiveFragmentManager();

                            FragmentTransaction transaction = btStack.beginTransaction();
                            transaction.remove(f);
                            transaction.commit();

                            btStack.executePendingTransactions();
                        }

                        if (f.getClass().getSimpleName().equals("SearchHierarchyFragment")) {
                            hierarchyFragment = f;
                        }

                        if (f.getClass().getSimpleName().equals("SearchResultHolderFragment")) {
                            hasResultFragment = true;
                            hierarchyFragment = f;
                        }
                    }

                    if (hierarchyFragment == null) return;
                    if (!hasResultFragment) {
                        isSearchSource = true;
                    }
                    ErrorDialogHelper.openDeepLink(AppState.pendingDeepLink.getType(),
                            AppState.pendingDeepLink.getId(),
                            hierarchyFragment.getId(),
                            (BaseFragment) hierarchyFragment);

                    AppState.pendingDeepLink = null;
                    hasDeepLinkPending = false;
                }
            }
        }, 300);
    }

    @OnClick
    public void ivCloseHideCameraPopup() {
        hideCameraOptions(true);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    /**
     * Request code 1001 comes from the More menu location item. With both permissions granted, the
     * location settings check runs with setAlwaysShow(true), and its listeners continue the flow.
     * Without them, the store locator opens with haveMyLocationPermission false. Code 543 loads
     * the store geofences once both permissions are granted; code 1002 needs no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    LocationRequest mLocationRequest = LocationRequest.create();

                    LocationSettingsRequest mLocationSettingRequest = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
                            .setAlwaysShow(true).build();

                    SettingsClient client = LocationServices.getSettingsClient((Context) this);

                    Task<LocationSettingsResponse> task = client.checkLocationSettings(mLocationSettingRequest);
                    task.addOnSuccessListener(new LocationSettingsSuccessListener(this));

                    task.addOnFailureListener(new LocationSettingsFailureListener(this));
                } else {
                    Analytics.logEvent(this, "store_locator", Analytics.createBundle("Interaction", "store_locator", ""));

                    Intent intent = new Intent(this, StoreLocatorActivity.class);
                    intent.putExtra("haveMyLocationPermission", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }
                break;
            case 1002:
                break;
            case 543:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    ApiClient.getInstance(this).loadStoreGeofence();
                }
                break;
        }
    }

    /**
     * For request code 1000, a result of -1 (RESULT_OK) opens the store locator with location
     * permission marked true, and a cancelled result opens it marked false; other results open
     * nothing. Any other request code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            if (resultCode == -1) {

                Analytics.logEvent(this, "store_locator", Analytics.createBundle("Interaction", "store_locator", ""));

                Intent intent = new Intent(this, StoreLocatorActivity.class);
                intent.putExtra("haveMyLocationPermission", true);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            } else if (resultCode == RESULT_CANCELED) {
                Analytics.logEvent(this, "store_locator", Analytics.createBundle("Interaction", "store_locator", ""));

                Intent intent = new Intent(this, StoreLocatorActivity.class);
                intent.putExtra("haveMyLocationPermission", false);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * While a scheme launch is awaited, an intent whose scheme is anything but ww or wwuat ends
     * the wait. The loading overlay shows for one second, then the full-screen page closes, and a
     * forgot-password or login page follows 500 ms later if one was requested. Every other intent
     * is handed to NewIntentRunnable after 500 ms.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (AppState.awaitingDeepLinkIntent) {

            if (intent.getScheme() != null &&
                    !intent.getScheme().equalsIgnoreCase("ww") &&
                    !intent.getScheme().equalsIgnoreCase("wwuat")) {

                AppState.awaitingDeepLinkIntent = false;
                beginLoading("1");

                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingCount--;
                        runOnUiThread(new HideLoadingTask(MainActivity.this, "1"));
                        rlFullScreenBackgroundBlockClick.setVisibility(View.GONE);

                        MyApplication.getInstance().eventBus.post(new HideFragmentEvent());

                        if (AppState.showForgotPassword) {
                            AppState.showForgotPassword = false;
                            ViewUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showFragment(new ForgotPasswordFragment());
                                }
                            }, 500);
                        }
                        else if (AppState.showLogin) {
                            AppState.showLogin = false;
                            ViewUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showFragment(new LoginFragment());
                                }
                            }, 500);
                        }
                    }
                }, 1000);
            } else {
                new Handler().postDelayed(new NewIntentRunnable(this, intent), 500);
            }

        } else {
            new Handler().postDelayed(new NewIntentRunnable(this, intent), 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InvalidEvent event) {
        Objects.requireNonNull(event);
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(NoOpEvent event) {

    }

    /**
     * Type 1 shows the login page through showFragment; any other value adds the join page through
     * addFragment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginTypeEvent event) {
        if (event.loginType.intValue() == 1) {
            showFragment(new LoginFragment());
        } else {
            addFragment(new JoinNowFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BackPressEvent event) {
        MainActivity.this.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideCameraOptionsEvent event) {
        hideCameraOptions(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideMoreMenuEvent event) {
        hideMoreMenu(true);
    }

    /**
     * Rebuilds the pager if needed and selects the current tab again, which pops that tab's stack
     * to its root; at index 4 it toggles the More menu instead.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TabRefreshEvent event) {
        setupViewPager();

        if (currentTabIndex == 1) {
            selectTab(bmb_1);
        }
        else if (currentTabIndex == 2) {
            selectTab(bmb_2);
        }
        else if (currentTabIndex == 3) {
            selectTab(bmb_3);
        }
        else if (currentTabIndex == 4) {
            selectTab(bmb_4);
        }
        else if (currentTabIndex == 5) {
            selectTab(bmb_5);
        }
    }

    /**
     * A successful product removal reloads the wishlist; a failure shows the server error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListProductEvent event) {
        if (event.isSuccess()) {
            ApiClient.getInstance(this).refreshWishlist();
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Enrolment replies that came from the camera are ignored here. Otherwise the pending dialog
     * is cleared and one loading step ends. Response code "000000" shows the success popup, whose
     * button opens the coupon list through a COUPON_LIST deep link. Any other code shows the
     * server's status text in a one-button dialog.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StorePromotionEnrolmentResponseEvent event) {
        if(event.isFromCamera()){
            return;
        }

        ErrorDialogHelper.clearPendingDialog(false);
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "getStorePromotionEnrolment"));

        if (event.isSuccess()) {

            if (!TextUtils.isEmpty(event.getResponse().getResponseCode())
                    && event.getResponse().getResponseCode().equalsIgnoreCase("000000")) {
                ScanCodeSuccessPopupFragment popup = new ScanCodeSuccessPopupFragment();
                popup.setCancelable(false);
                popup.checkItNowClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(actionType, view);
                        try {
                            popup.dismiss();

                            AppState.pendingDeepLink = new DeepLinkObject("COUPON_LIST", "");
                            handleDeepLink();
                        } finally {
                            ClickTracker.exit(actionType);
                        }
                    }
                };

                popup.show(getActiveFragmentManager(), ScanCodeSuccessPopupFragment.class.getSimpleName());
            } else {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.silent = true;
                dialog.desc = event.getResponse().getResponseStatus();
                dialog.buttonMode = 1;
                String bottomButtonText = getString(R.string.button_dismiss);

                dialog.topClickListener = null;
                dialog.topButtonText = bottomButtonText;

                dialog.show(getActiveFragmentManager(), "");
            }
        }
        else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Reloads everything after a global refresh. Setting resumeState to 1 makes the direct
     * onResume call skip the app_open log, and the banner caches are cleared so they reload. The
     * home tab fetches banners, content, rewards and the wishlist first, while other tabs fetch
     * section orders and recommendations first. Both the home and account stacks are then popped
     * to their roots and the home tab is selected.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefreshAllEvent event) {

        AppState.resumeState = 1;

        onResume();

        refreshTabLabels();

        AppState.pendingNotice = null;

        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        AppState.cachedBannerA = null;
        AppState.cachedBannerB = null;
        AppState.cachedBannerC = null;

        if (currentTabIndex == 1){

            ApiClient.getInstance(this).loadHomeBanners();
            ApiClient.getInstance(this).load("");
            ApiClient.getInstance(this).loadRewards();
            ApiClient.getInstance(this).refreshWishlist();
            //Find point reward banner
            if (GlobalState.homeContent != null &&
                    !TextUtils.isEmpty(GlobalState.homeContent.rewardsBannerImage) &&
                    !GlobalState.homeContent.rewardsBannerImage.equalsIgnoreCase("Default_Point_Rewards_Banner_Image")) {
                ApiClient.getInstance(this).setPointRewardsImage(GlobalState.homeContent.rewardsBannerImage);
            } else {
                ApiClient.getInstance(this).setPointRewardsImage(null);
            }

            //Find point donation banner
            if (GlobalState.homeContent != null &&
                    !TextUtils.isEmpty(GlobalState.homeContent.donationBannerImage) &&
                    !GlobalState.homeContent.donationBannerImage.equalsIgnoreCase("Default_Point_Donation_Banner_Image")) {
                ApiClient.getInstance(this).setPointDonationImage(false, GlobalState.homeContent.donationBannerImage);
            } else {
                ApiClient.getInstance(this).setPointDonationImage(false, null);
            }

            //Find gift ideas section
            if (GlobalState.homeContent != null &&
                    GlobalState.homeContent.giftIdeaOrder != null &&
                    !GlobalState.homeContent.giftIdeaOrder.equals("Default_Gift_Idea_Secction_Order")) {
                ApiClient.getInstance(this).loadGiftIdeas(GlobalState.homeContent.giftIdeaOrder);
            } else {
                ApiClient.getInstance(this).loadGiftIdeas(null);
            }

            //Find Blog section
            if (GlobalState.homeContent != null && GlobalState.homeContent.wineBlogOrder != null &&
                    !GlobalState.homeContent.wineBlogOrder.equals("Default_Wine_Blog_Secction_Order")) {
                ApiClient.getInstance(this).loadBlogSection(GlobalState.homeContent.wineBlogOrder);
            } else {
                ApiClient.getInstance(this).loadBlogSection(null);
            }
        } else {
            //Find menu banner
            if (GlobalState.homeContent != null && !GlobalState.homeContent.bannerOrder.equals("Default_Home_Banner_Order")) {
                ApiClient.getInstance(this).setHomeBannerOrder(GlobalState.homeContent.bannerOrder);
            } else {
                ApiClient.getInstance(this).setHomeBannerOrder(null);
            }

            //Find Blog section
            if (GlobalState.homeContent != null && GlobalState.homeContent.wineBlogOrder != null &&
                    !GlobalState.homeContent.wineBlogOrder.equals("Default_Wine_Blog_Secction_Order")) {
                ApiClient.getInstance(this).loadBlogSection(GlobalState.homeContent.wineBlogOrder);
            } else {
                ApiClient.getInstance(this).loadBlogSection(null);
            }

            //Find gift ideas section
            if (GlobalState.homeContent != null &&
                    GlobalState.homeContent.giftIdeaOrder != null &&
                    !GlobalState.homeContent.giftIdeaOrder.equals("Default_Gift_Idea_Secction_Order")) {
                ApiClient.getInstance(this).loadGiftIdeas(GlobalState.homeContent.giftIdeaOrder);
            } else {
                ApiClient.getInstance(this).loadGiftIdeas(null);

            }

            refreshRecommendations();

            ApiClient.getInstance(this).loadHomeBanners();
            ApiClient.getInstance(this).load("");
            ApiClient.getInstance(this).loadRewards();
            ApiClient.getInstance(this).refreshWishlist();


        }

        while (hasBackStack(homeStack)) {
            homeStack.popBackStackImmediate();
        }

        while (hasBackStack(accountStack)) {
            accountStack.popBackStackImmediate();
        }

        selectTabByIndex(1);
    }

    /**
     * Each home refresh handler counts down pendingRefreshes before checking success, so a failed
     * reply still lets the count reach zero. A successful content list also redraws the home
     * blocks and banners.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ContentListResponseEvent event) {
        onPendingRequestDone();

        if (event.isSuccess()) {
            AppState.contentStatus = event.getResponse();
            MyApplication.getInstance().eventBus.post(new HomeContentBlocksEvent());
            MyApplication.getInstance().eventBus.post(new HomeBannerEvent());
        }
    }

    /**
     * A successful blog reply is stored and announced with WineBlogEvent; a failure shows the
     * server error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WineBlogResponseEvent event) {
        onPendingRequestDone();

        if (event.isSuccess()) {
            AppState.blogStatus = event.getResponse();
            MyApplication.getInstance().eventBus.post(new WineBlogEvent());
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * The WineCarouselEvent carries the reply's title-only flag, so listeners can tell a title
     * update from a full list.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RecommendedProdResponseEvent event) {
        onRecommendationsDone();

        if (event.isSuccess()) {
            AppState.wineCarouselStatus = event.getResponse();

            WineCarouselEvent titleEvent = new WineCarouselEvent();
            titleEvent.titleOnly = event.getJustForTitle();

            MyApplication.getInstance().eventBus.post(titleEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InsiderRecommendationCallBackEvent event) {
        onRecommendationsDone();
    }

    /**
     * Saves the server tab, menu and layout settings to Hawk only when brandTabs is present; the
     * null checks above drop incomplete replies. onCreate reads these values back into
     * GlobalState, so they apply from the next creation.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(InsiderStaticInfoResponseEvent event) {
        if (event == null) return;
        if (event.getResponse() == null) return;
        if (event.getResponse().getData() == null) return;
        if (event.getResponse().getData().brandTabs != null) {
            Hawk.put(GlobalState.BRAND_TABS_KEY, event.getResponse().getData().brandTabs);
            Hawk.put(GlobalState.PRODUCT_TABS_KEY, event.getResponse().getData().productHierarchyTabs);
            Hawk.put(GlobalState.MORE_MENU_KEY, event.getResponse().getData().moreSectionMenus);
            Hawk.put(GlobalState.COUPON_TABS_KEY, event.getResponse().getData().couponVoucherTabs);

            Hawk.put(GlobalState.ORDER_TABS_KEY, event.getResponse().getData().orderHistoryTabs);
            Hawk.put(GlobalState.ACCOUNT_ITEMS_KEY, event.getResponse().getData().accountFeatureLayoutItems);
            Hawk.put(GlobalState.MY_CELLAR_KEY, event.getResponse().getData().getMyCellarPosition());
        }
    }

    /**
     * Gift ideas count toward the home refresh whether or not they succeed; only success stores
     * and announces them.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GiftIdeasResponseEvent event) {
        onPendingRequestDone();

        if (event.isSuccess()) {
            AppState.giftIdeaStatus = event.getResponse();
            MyApplication.getInstance().eventBus.post(new GiftIdeasEvent());
        }
    }

    /**
     * Static content is kept in memory and in Hawk, where onResume restores it on later resumes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(StaticContentResponseEvent event) {
        onPendingRequestDone();

        if (event.isSuccess()) {
            StaticContentResponse staticContentResponse = event.getResponse();
            AppState.staticContent = staticContentResponse;
            Hawk.put("STATIC_CONTENT", event.getResponse());
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Returns without storing anything while loading of the app config, app message or custom
     * update is flagged. Otherwise a successful config is kept in memory and in Hawk, and the
     * version check runs even when the request failed.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppConfigResponseEvent event) {
        boolean loadingAppConfig = AppState.loadingAppConfig;
        boolean loadingStaticContent = AppState.loadingStaticContent;
        boolean loadingAppMessage = AppState.loadingAppMessage;
        boolean loadingCustomUpdate = AppState.loadingCustomUpdate;

        if (AppState.loadingAppConfig) {
            return;
        }

        if (AppState.loadingAppMessage) {
            return;
        }

        if (AppState.loadingCustomUpdate) {
            return;
        }

        Gson gson = new Gson();
        gson.toJson(event.getResponse());

        if (event.isSuccess()) {
            AppConfigResponse appConfigResponse = event.getResponse();

            AppState.appConfig = appConfigResponse;
            Hawk.put("APP_CONFIG", event.getResponse());
        }

        ShareUtils.checkAppVersion(this, new AppConfigCallback(this), null);
    }

    /**
     * The message list is kept in memory and in Hawk, where onResume restores it on later resumes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppMessageListResponseEvent event) {

        if (event.isSuccess()) {
            AppMessageListResponse appMessageListResponse = event.getResponse();
            AppState.appMessageList = appMessageListResponse;

            Hawk.put("APP_MESSAGE_LIST", event.getResponse());
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Silent wishlist refreshes showed no loading, so only non-silent replies end a loading step.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListEvent event) {
        if (!AppState.wishListSilent) {
            loadingCount--;
            runOnUiThread(new HideLoadingTask(this, "7"));
        }

        if (event.isSuccess()) {
            AppState.wishlists = event.getResponse();

            MyApplication.getInstance().eventBus.post(new WishListUpdateEvent());
        }
    }

    /**
     * Updates the session from the account reply. The first reply also starts recommendations, and
     * every reply counts as a home refresh reply, removes the main blocker and resets all loading
     * state. On failure, error E100003 logs the user out, and the failed event is saved for the
     * next onCreate to show.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event) {

        boolean needFun = callMyAccountPending;
        boolean needElse = myAccountRefreshed;

        if (needFun && !AppState.accountRefreshBlocked) {
            callMyAccountPending = false;
        }
        if (!needElse) {
            myAccountRefreshed = true;
            refreshRecommendations();
        }

        onPendingRequestDone();

        rl_main_blocker.setVisibility(View.GONE);

        boolean isNeedCallMyAccount = event.isCallMyAccount();
        if(isNeedCallMyAccount){
            MyApplication.getInstance().eventBus.post(new CallMyAccountEvent());
        }

        endLoading();

        if (event.isSuccess()) {

            // A preferred language from the server replaces the app language in upper case, is
            // saved in Hawk and applied, and onResume runs again so the labels are redrawn in that
            // language.
            if (!TextUtils.isEmpty(event.getResponse().getPreferLanguage())) {
                AppState.language = event.getResponse().getPreferLanguage().toUpperCase();
                Hawk.put("TC", AppState.language);
                ShareUtils.applyLanguage(this);
                String languageCode = AppState.language;

                onResume();
            }

            UserSession.myAccount = event.getResponse();
            UserSession.commit();
            LoginResponse loginResponse = event.getResponse();

            UserSession.setCustomerType(loginResponse.getCustomerType());

            event.getResponse().getIwaPointBalance();

            UserSession.commit();

            UserSession.expendForUpgrade = String.valueOf(loginResponse.getExpendForUpgrade());

            UserSession.commit();

            UserSession.purchaseAmount = loginResponse.getPurchaseAmount();

            UserSession.commit();

            if (!TextUtils.isEmpty(event.getResponse().getMemberClass())) {
                String memberClass = event.getResponse().getMemberClass();

                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

                // Only Gold+ is copied into the session; any other class leaves
                // UserSession.memberClass as it was.
                if (memberClass.equalsIgnoreCase("Gold+")) {
                    UserSession.memberClass = "Gold+";
                    MyApplication.getInstance().eventBus.post(new MemberClassChangedEvent());
                }
            }

            UserSession.pointBalance = loginResponse.getPointBalance();
            UserSession.commit();

            UserSession.burgundyUpgradeAmount = loginResponse.getBurgundyUpgradeAmount();
            UserSession.commit();

            UserSession.goldUpgradeAmount = loginResponse.getGoldUpgradeAmount();
            UserSession.commit();

            if (!TextUtils.isEmpty(event.getResponse().getIwaCustomerData().getCardNumber())) {
                UserSession.cardNumber = event.getResponse().getIwaCustomerData().getCardNumber();
            }

            UserSession.eStamps = event.getResponse().getIwaCustomerData().geteStamp();
            MyApplication.getInstance().eventBus.post(new EStampUpdatedEvent());

            UserSession.userName = event.getResponse().getIwaCustomerData().getName();
            MyApplication.getInstance().eventBus.post(new BalanceUpdatedEvent());

            // Builds "key: value" strings for the Insider user attributes. Pairs with an empty key
            // or value are skipped, and ", " is added after every index but the last. Example:
            // pairs (A, 1) and (B, 2) give "A: 1, B: 2". Each attribute is set only when its
            // string is not empty.
            if (event.getResponse().getDataLayer().getAccountBalanceMap() != null && event.getResponse().getDataLayer().getMemberSegmentMap() != null) {
                ArrayList<String[]> accountBalance = event.getResponse().getDataLayer().getAccountBalanceMap();
                ArrayList<String[]> memberSegment = event.getResponse().getDataLayer().getMemberSegmentMap();
                InsiderTracker insiderTracker = GlobalState.homeContent;

                String strMemberSegment = "";
                for (int i = 0; i < memberSegment.size(); i++) {
                    if(!TextUtils.isEmpty(memberSegment.get(i)[0]) && !TextUtils.isEmpty(memberSegment.get(i)[1])){
                        strMemberSegment += memberSegment.get(i)[0] + ": " + memberSegment.get(i)[1] + (i == memberSegment.size() - 1 ? "": ", ");
                    }
                }

                String strAccountBalance = "";
                for(int i = 0; i<accountBalance.size();i++){
                    if(!TextUtils.isEmpty(accountBalance.get(i)[0]) && !TextUtils.isEmpty(accountBalance.get(i)[1])){
                        strAccountBalance += accountBalance.get(i)[0] + ": " + accountBalance.get(i)[1] + (i == accountBalance.size()-1 ? "":", ");
                    }
                }
                if(!TextUtils.isEmpty(strAccountBalance)){
                    Insider insider = Insider.Instance;
                    insider.getContentStringWithName("member_account", "member_account", ContentOptimizerDataType.ELEMENT);
                    insider.getCurrentUser().setCustomAttributeWithString("member_account", strAccountBalance);
                }
                if(!TextUtils.isEmpty(strMemberSegment)){
                    Insider insider = Insider.Instance;
                    insider.getContentStringWithName("member_segment", "member_segment", ContentOptimizerDataType.ELEMENT);
                    insider.getCurrentUser().setCustomAttributeWithString("member_segment", strMemberSegment);
                }
            }

            // A successful reply is followed by a member query request.
            ApiClient apiClient = ApiClient.getInstance(this);
            apiClient.enqueue(apiClient.service.callMemberQuery(), new MemberQueryCallback());
        } else {

            if (!TextUtils.isEmpty(event.getErrorCode()) &&
                    event.getErrorCode().equals("E100003")) {

                UserSession.clear();
                MyApplication.getInstance().eventBus.post(new LoginStateEvent());
            }

            AppState.pendingErrorEvent = event;
        }
    }

    /**
     * Shows or hides the whole bottom bar on request from pages.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BottomNavShowEvent event) {
        bnvBottom.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BottomNavHideEvent event) {
        bnvBottom.setVisibility(View.GONE);
    }

    /**
     * Starts a loading step for a page that will end it through its own reply.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PrepareLoadingEvent event) {
        beginLoading("9999");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RegionDistrictsListResponseEvent event) {
        AppState.regionDistricts = event.getResponse();
    }

    /**
     * Starts a full home load. pendingRefreshes is 4 for a member whose account refresh is not
     * blocked, because the account request adds one reply to the three section replies. Guests
     * expect 3 and request recommendations at once. AccountRefreshEvent(false) is also posted 70
     * seconds later, whatever the replies do.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HomeRefreshEvent event) {
        ready = false;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                MyApplication.getInstance().eventBus.post(new AccountRefreshEvent(false));
            }
        }, 70000);

        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        if (UserSession.isLoggedIn && !AppState.accountRefreshBlocked) {
            pendingRefreshes = 4;

            ApiClient apiClient = ApiClient.getInstance(this);
            apiClient.enqueue(apiClient.service.getMyAccountFalse(), new MyAccountCallback(true, false, true));
        } else {
            pendingRefreshes = 3;
            refreshRecommendations();
        }

        ready = true;

        //Find menu banner
        ApiClient.getInstance(this).setHomeBannerOrder(GlobalState.homeContent != null &&
                !GlobalState.homeContent.bannerOrder.equals("Default_Home_Banner_Order") ? GlobalState.homeContent.bannerOrder : null);


        //Find Blog section
        if (GlobalState.homeContent != null && GlobalState.homeContent.wineBlogOrder != null &&
                !GlobalState.homeContent.wineBlogOrder.equals("Default_Wine_Blog_Secction_Order")) {
            ApiClient.getInstance(this).loadBlogSection(GlobalState.homeContent.wineBlogOrder);
        } else {
            ApiClient.getInstance(this).loadBlogSection(null);
        }

        //Find gift ideas section
        if (GlobalState.homeContent != null &&
                GlobalState.homeContent.giftIdeaOrder != null &&
                !GlobalState.homeContent.giftIdeaOrder.equals("Default_Gift_Idea_Secction_Order")) {
            ApiClient.getInstance(this).loadGiftIdeas(GlobalState.homeContent.giftIdeaOrder);
        } else {
            ApiClient.getInstance(this).loadGiftIdeas(null);
        }

        //Refresh all recommendations

        if (AppState.homeRefreshState == 1 ||
                AppState.homeRefreshState == 3 && AppState.homeLoadedOnce) {

            // Runs when coming back from the background (state 1), or in state 3 once a home load
            // has already happened. Since && binds tighter than ||, homeLoadedOnce matters only
            // for state 3.
            refreshRecommendations();
        }

        AppState.homeLoadedOnce = true;

        ApiClient.getInstance(this).loadHomeBanners();

        //Find point reward banner
        if (GlobalState.homeContent != null &&
                !TextUtils.isEmpty(GlobalState.homeContent.rewardsBannerImage) &&
                !GlobalState.homeContent.rewardsBannerImage.equalsIgnoreCase("Default_Point_Rewards_Banner_Image")) {
            ApiClient.getInstance(this).setPointRewardsImage(GlobalState.homeContent.rewardsBannerImage);
        } else {
            ApiClient.getInstance(this).setPointRewardsImage(null);
        }

        // Rewards are loaded only for members whose account refresh is not blocked.
        if (UserSession.isLoggedIn && !AppState.accountRefreshBlocked) {
            ApiClient.getInstance(this).loadRewards();
        }

    }

    /**
     * Sets the full-screen blocker from isSearchSource now, and applies the same value again after
     * 400 ms, the length of the full-screen slide animations.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(FullScreenBlockEvent event){
        if(isSearchSource)
            rlFullScreenBackgroundBlockClick.setVisibility(View.VISIBLE);
        else
            rlFullScreenBackgroundBlockClick.setVisibility(View.GONE);

        ViewUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSearchSource)
                    rlFullScreenBackgroundBlockClick.setVisibility(View.VISIBLE);
                else
                    rlFullScreenBackgroundBlockClick.setVisibility(View.GONE);
            }
        }, 400);
    }

    /**
     * Guests get a login prompt with no target, which opens the login page directly. Members open
     * the preference page with reopenMoreMenu set, so closing it slides the More menu back at
     * once.
     */
    public void openPreferences(){
        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        if (!UserSession.isLoggedIn) {
            hideMoreMenu(false);

            LoginRequiredEvent loginRequiredEvent = new LoginRequiredEvent();

            MyApplication.getInstance().eventBus.post(loginRequiredEvent);

        } else {
            AppState.reopenMoreMenu = true;

            hideMoreMenu(false);
            highlightTabIndex(4);
            addFragment(new PreferenceFragment());
        }
    }

    /**
     * Shows a login prompt. With a target, the login page is added with pendingFragmentName set to
     * that target; without one, the login page is shown through showFragment.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginRequiredEvent event) {
        String target = event.target;
        PendingEvent pendingEvent = AppState.pendingEvent;
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.silent = true;
        dialog.title = getString(R.string.login_alertMessage_pleaseLogin);
        dialog.buttonMode = 3;
        String leftButtonText = getString(R.string.button_dismissCap);

        // Dismiss drops the saved event, the home block and the saved page request, so none runs
        // after a later login.
        dialog.bottomClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    AppState.pendingEvent = null;
                    AppState.pendingContentBlock = null;
                    dialog.dismiss();
                    PendingEvent currentEvent = AppState.pendingEvent;
                    AppState.pendingPageRequest = null;
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };

        dialog.bottomButtonText = leftButtonText;
        String rightButtonText = getString(R.string.login_button_login);
        dialog.topClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    dialog.dismiss();
                    LoginFragment fragment = new LoginFragment();

                    if (target != null && !target.isEmpty()) {
                        fragment.pendingFragmentName = target;
                        MainActivity.this.addFragment(fragment);
                    } else {
                        MainActivity.this.showFragment(new LoginFragment());
                    }

                    PendingEvent currentEvent = AppState.pendingEvent;
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };
        dialog.topButtonText = rightButtonText;
        dialog.show(fragmentManager, "");

        if (AppState.pendingPageRequest != null) {
            ErrorDialogHelper.clearPendingDialog(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RequestTimeoutEvent event) {
        MyApplication.getInstance().eventBus.post(new ApiTimeoutEvent());
    }

    /**
     * Shows a timeout dialog that cannot be cancelled. Retry shows loading and calls retryRequest
     * on each stored fragment with the argument at the same index, so the two lists must stay the
     * same length; both lists are then emptied. Dismiss ends all loading and discards the stored
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ApiTimeoutEvent event) {
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.buttonMode = 3;
        dialog.setCancelable(false);
        dialog.imageResId = R.drawable.oovpopup_internet120px;
        dialog.fullWidthImage = false;
        dialog.title = getString(R.string.webService_alertMessage_timeoutTitle);
        dialog.desc = getString(R.string.webService_alertMessage_timeoutDesc);
        String topButtonText = getString(R.string.offlinePopup_retry);
        dialog.topClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    if (AppState.pendingTimeoutFragments != null) {
                        MainActivity.this.beginLoading("timeout recall api");
                        for (int i = 0; i < AppState.pendingTimeoutFragments.size(); i++) {
                            AppState.pendingTimeoutFragments.get(i).retryRequest(AppState.pendingTimeoutArgs.get(i));
                        }
                    }

                    AppState.pendingTimeoutFragments = new ArrayList<>();
                    AppState.pendingTimeoutArgs = new ArrayList<>();

                    dialog.dismiss();
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };
        dialog.topButtonText = topButtonText;
        String bottomButtonText = getString(R.string.offlinePopup_dismiss);
        dialog.bottomClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    endLoading();

                    AppState.pendingTimeoutFragments = new ArrayList<>();
                    AppState.pendingTimeoutArgs = new ArrayList<>();

                    dialog.dismiss();
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };
        dialog.bottomButtonText = bottomButtonText;
        dialog.show(getActiveFragmentManager(), "");
    }

    /**
     * Clears any pending dialog and the retry lists, then shows an offline dialog that cannot be
     * cancelled. Try again acts only when the network is connected: it clears the offline flags,
     * retries each stored fragment with the argument at the same index and closes. Without a
     * connection the dialog stays open. Dismiss ends loading and keeps offlinePopupDismissing true
     * for one second.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OfflineEvent event) {

        ErrorDialogHelper.clearPendingDialog(false);

        AppState.pendingFragments = new ArrayList<>();
        AppState.pendingArgs = new ArrayList<>();

        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.buttonMode = 3;
        dialog.setCancelable(false);
        dialog.imageResId = R.drawable.oovpopup_internet120px;
        dialog.fullWidthImage = false;
        dialog.title = getString(R.string.offlinePopup_title);
        dialog.desc = getString(R.string.offlinePopup_desc);
        String topButtonText = getString(R.string.offline_button_tryAgain);
        dialog.topClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    if (MyApplication.getInstance().isNetworkConnected()) {
                        AppState.offlinePopupShowing = false;
                        AppState.offlinePopupDismissing = false;

                        if (AppState.pendingFragments != null) {
                            for (int i = 0; i < AppState.pendingFragments.size(); i++) {
                                AppState.pendingFragments.get(i).retryRequest(AppState.pendingArgs.get(i));
                            }
                        }

                        AppState.pendingFragments = new ArrayList<>();
                        AppState.pendingArgs = new ArrayList<>();
                        dialog.dismiss();
                    }

                    boolean offlineFlagA = AppState.offlinePopupShowing;
                    boolean offlineFlagB = AppState.offlinePopupDismissing;
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };
        dialog.topButtonText = topButtonText;
        String bottomButtonText = getString(R.string.offlinePopup_dismiss);
        dialog.bottomClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType actionType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(actionType, view);
                try {
                    endLoading();

                    AppState.offlinePopupShowing = false;
                    AppState.offlinePopupDismissing = true;

                    dialog.dismiss();

                    ViewUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppState.offlinePopupDismissing = false;
                            boolean offlineFlagA = AppState.offlinePopupShowing;
                            boolean offlineFlagB = AppState.offlinePopupDismissing;
                        }
                    }, 1000);

                    boolean offlineFlagA = AppState.offlinePopupShowing;
                    boolean offlineFlagB = AppState.offlinePopupDismissing;
                } finally {
                    ClickTracker.exit(actionType);
                }
            }
        };
        dialog.bottomButtonText = bottomButtonText;
        dialog.show(getActiveFragmentManager(), "");
    }

    /**
     * Opens the referrer cellar page only when AppState.pendingRefBundle holds arguments. The
     * bundle is cleared first, so it is used once.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefRegEvent event) {

        Fragment fragment = null;
        Bundle bundle;

        if (AppState.pendingRefBundle != null) {
            fragment = new MgmReferrerCellarFragment();
            bundle = AppState.pendingRefBundle;
            AppState.pendingRefBundle = null;
        } else {
            boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
            bundle = null;
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    /**
     * Acts only while an invite code check is flagged, then clears the flag. A successful result,
     * or any error code other than E300203, adds the referral share page on the requesting
     * fragment. E300203 instead returns the requester's activity to the home tab and shows
     * MgmStatusDialogFragment with argument 4. The requesting page reference is cleared
     * afterwards.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CheckInviteCodeEvent event) {
        if (!AppState.checkingInviteCode) {
            return;
        }

        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "requestingMgmProgramStatus"));

        boolean showShareFragment = false;
        AppState.checkingInviteCode = false;
        CheckInviteCodeResponse response = event.getResponse();

        if (!(event.isSuccess() && "success".equals(response.getResultCode()))) {
            String errorCode = response.getErrorCode();
            if (!errorCode.equals("E300203")) {
                showShareFragment = true;
            }
        } else {
            showShareFragment = true;
        }

        BaseFragment requestingFragment = ShareUtils.inviteCheckPage;
        if (requestingFragment != null) {
            if (showShareFragment) {
                Fragment fragment = new RefAndShareFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putBoolean("reg_redict", true);
                fragment.setArguments(bundle);
                requestingFragment.addFragment(fragment);
            } else {
                FragmentActivity lifecycleActivity = requestingFragment.getActivity();
                if (lifecycleActivity instanceof MainActivity) {
                    MainActivity activity = (MainActivity) lifecycleActivity;
                    activity.popAllBackStack();
                    activity.hideMoreMenu(true);
                    activity.BottomMenuButtonClick(activity.bmb_1);
                    MgmStatusDialogFragment dialog = MgmStatusDialogFragment.newInstance(4);
                    dialog.show(activity.getActiveFragmentManager(), null);
                    dialog.callback = MgmDialogCallback.INSTANCE;
                }
            }
            ShareUtils.inviteCheckPage = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenLoginEvent event) {
        addFragment(new LoginFragment());
    }

    /**
     * Opens the requested page through openDeepLink one second later; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenPageRequestEvent event) {
        if (event != null) {

            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageRequest pageRequest = event.request;
                    ErrorDialogHelper.openDeepLink(pageRequest.type, pageRequest.id, pageRequest.containerId, pageRequest.fragment);
                }
            }, 1000);

        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointRedemptionEvent event) {
        addFragment(new PointRedemptionFragment());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointDonationEvent event) {
        addFragment(new PointDonationFragment());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenPreferencesEvent event) {
        openPreferences();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EStampEvent event) {
        addFragment(new EStampCampaginListMainFragment());
    }

    /**
     * Pops the active stack and shows loading for one second. It then opens the contact page when
     * the target is contactus in any letter case, and the login page otherwise.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SmsResendLimitEvent event) {
        if (event.target.equalsIgnoreCase("contactus")) {
            popAllBackStack();
            beginLoading("SMSResend5TimesUpdateEvent 1");
            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingCount--;
                    runOnUiThread(new HideLoadingTask(MainActivity.this, "SMSResend5TimesUpdateEvent 1"));
                    addFragment(new ContactUsFragment());
                }
            }, 1000);
        } else {
            popAllBackStack();
            beginLoading("SMSResend5TimesUpdateEvent 2");
            ViewUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingCount--;
                    runOnUiThread(new HideLoadingTask(MainActivity.this, "SMSResend5TimesUpdateEvent 2"));
                    addFragment(new LoginFragment());
                }
            }, 1000);
        }
    }

    /**
     * Dispatches by comparing the tapped label with the same string resources used to build the
     * menu. Most items ignore fast double taps and set reopenMoreMenu, so the menu comes back when
     * their page closes. Membership and wine event ask members for a one-time SSO token, answered
     * through OneTimeSSOTokenResponseEvent; guests open the page with an empty token. Pre-register
     * opens only for members whose customerType is "1"; anyone else just sees the menu close.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MoreItemClickEvent event) {
        if (event.itemName.equals(getString(R.string.location_button_location))) {
            if (!ClickGuard.isFastDoubleClick()) {
                AppState.reopenMoreMenu = true;
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
            }
        } else if (event.itemName.equals(getString(R.string.wineEvent_store_feture))) {
            if (!ClickGuard.isFastDoubleClick()) {
                startActivity(new Intent(this, StoreFeaturesActivity.class));
            }
        } else if (event.itemName.equals(getString(R.string.membership_button_membership))) {
            if (!ClickGuard.isFastDoubleClick()) {
                AppState.reopenMoreMenu = true;
                hideMoreMenu(false);
                AppState.pendingSsoAction = "membership";
                loadWineEventUrls();
                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                if (UserSession.isLoggedIn) {
                    beginLoading("16");
                    Map<String, String> params = ViewUtils.buildSsoParams(membershipUrl);
                    ApiClient apiClient = ApiClient.getInstance(this);
                    apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
                } else {
                    openExternalSsoUrl("");
                }
            }
        } else if (event.itemName.equals(getString(R.string.preregister_button_preregister))) {
            if (!ClickGuard.isFastDoubleClick()) {
                hideMoreMenu(false);
                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                if (UserSession.isLoggedIn && "1".equals(UserSession.customerType)) {
                    AppState.reopenMoreMenu = true;
                    MembershipUpgradeFragment fragment = new MembershipUpgradeFragment();
                    fragment.isPreRegister = true;
                    addFragment(fragment);
                }
            }
        } else if (event.itemName.equals(getString(R.string.preference_button_preference))) {
            openPreferences();
        } else if (event.itemName.equals(getString(R.string.setting_button_wineEvent))) {
            if (!ClickGuard.isFastDoubleClick()) {
                AppState.reopenMoreMenu = true;
                hideMoreMenu(false);
                AppState.pendingSsoAction = "more_event";
                loadWineEventUrls();
                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                if (UserSession.isLoggedIn) {
                    beginLoading("16");
                    Map<String, String> params = ViewUtils.buildSsoParams(wineEventUrl);
                    ApiClient apiClient = ApiClient.getInstance(this);
                    apiClient.enqueue(apiClient.service.generateOneTimeSSOToken(params), new OneTimeSSOTokenCallback());
                } else {
                    openExternalSsoUrl("");
                }
            }
        } else if (event.itemName.equals(getString(R.string.setting_button_setting))) {
            if (!ClickGuard.isFastDoubleClick()) {
                AppState.reopenMoreMenu = true;
                hideMoreMenu(false);
                highlightTabIndex(4);
                addFragment(new SettingFragment());
            }
        } else if (event.itemName.equals(getString(R.string.contactus_button_contactus)) && !ClickGuard.isFastDoubleClick()) {
            AppState.reopenMoreMenu = true;
            hideMoreMenu(false);
            highlightTabIndex(4);
            addFragment(new ContactUsFragment());
        }
    }

    /**
     * Repeated values are ignored. Locking forces the overlay visible, and unlocking hides it
     * unless a load is still active; beginLoading and endLoading leave the overlay alone while it
     * is locked.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoadingLockEvent event) {
        boolean locked = event.locked;
        if (locked == AppState.loadingLocked) {
            return;
        }
        AppState.loadingLocked = locked;
        if (locked) {
            llLoading.setVisibility(View.VISIBLE);
        } else {
            llLoading.setVisibility(View.GONE);
            if (loadingActive) {
                llLoading.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the camera with the same CAMERA_TYPE as the scan-code button and passes the URL along.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenCameraUrlEvent event) {
        String url = event.url;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("CAMERA_TYPE", 1002);
        intent.putExtra("CAMERA_URL", url);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SelectTabEvent event) {
        selectTabByIndex(event.tabIndex);
    }

    /**
     * Logs the message as an error_message analytics event; nothing is shown here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowDialogEvent event) {
        Bundle bundle = Analytics.createBundle("Interaction", "error_message", event.message);
        bundle.putString("user_msg", event.message);
        Analytics.logEvent(this, "error_message", bundle);
    }

    /**
     * Logs the removal for analytics, then deletes the product from its wishlist. item_name is the
     * brand in brackets, a bar, then the name or nothing, so brand X and name Y give "[X]|Y". An
     * empty custom list name is sent as an empty string. The product id is formatted by
     * ErrorDialogHelper.formatProductId, and DeleteWishListProductCallback receives the same id.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishlistRemoveEvent event) {
        Bundle bundle = Analytics.createBundle("Interaction", "remove_from_wishlist", event.code);
        bundle.putString("item_id", event.code);
        bundle.putString("item_name", "[" + event.brand + "]|" + (TextUtils.isEmpty(event.name) ? "" : event.name));
        bundle.putString("item_category", event.categories);
        bundle.putDouble("price", event.price);
        bundle.putString("currency", event.currency);
        bundle.putString("item_brand", event.brand);
        bundle.putString("item_variant", event.variantType);
        Analytics.logEvent(this, "remove_from_wishlist", bundle);
        ApiClient apiClient = ApiClient.getInstance(getApplicationContext());
        String wishListId = !TextUtils.isEmpty(event.customListName) ? event.customListName : "";
        String productId = ErrorDialogHelper.formatProductId(event.code);
        apiClient.enqueue(apiClient.service.deleteProductFormWishList(wishListId, productId), new DeleteWishListProductCallback(productId));
    }

    /**
     * Handles one deferred start-up item per event, in this order: a pending login or join
     * request, the splash banner, a push, a deep link, a stored event, then the notification
     * prompt. Each branch returns, so later items wait for the next LoginFlowEvent.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginFlowEvent event) {
        // Action "2" opens login then join, and action "1" opens login. Each is set to "3" before
        // running, so it runs only once, and the pages open after one second of loading.
        if (AppState.pendingLoginAction.equals("2") || AppState.pendingLoginAction.equals("1")) {
            if (AppState.pendingLoginAction.equals("2")) {
                AppState.pendingLoginAction = "3";
                beginLoading("2");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingCount--;
                        runOnUiThread(new HideLoadingTask(MainActivity.this, "2"));
                        addFragment(new LoginFragment());
                        addFragment(new JoinNowFragment());
                    }
                }, 1000);
                return;
            }
            if (AppState.pendingLoginAction.equals("1")) {
                AppState.pendingLoginAction = "3";
                beginLoading("3");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingCount--;
                        runOnUiThread(new HideLoadingTask(MainActivity.this, "3"));
                        addFragment(new LoginFragment());
                    }
                }, 1000);
                return;
            }
        }
        // The splash banner is requested on each event until its reply marks splashHandled.
        if (!AppState.splashHandled) {
            ApiClient.getInstance(this).loadSplashBanner();
            return;
        }
        if (AppState.pendingPush != null) {
            try {
                ViewUtils.postDelayed(new PushObjectRunnable(this), 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (AppState.pendingDeepLink != null) {
            handleDeepLink();
            return;
        }
        if (AppState.pendingEvent != null) {
            MyApplication.getInstance().eventBus.post(AppState.pendingEvent);
            AppState.pendingEvent = null;
            return;
        }
        // The notification prompt is considered only once, since the flag is saved before the
        // check. The dialog appears only when notifications are disabled.
        if (!Hawk.get("SHOW_PUSH_POPUP_ALREADY", false)) {
            Hawk.put("SHOW_PUSH_POPUP_ALREADY", true);
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.silent = true;
                dialog.buttonMode = 3;
                dialog.setCancelable(false);
                dialog.title = getString(R.string.postDetail_notification_hint_getNotification);
                dialog.desc = getString(R.string.postDetail_notification_hint_message2);
                String bottomButtonText = getString(R.string.general_dontAllow);
                dialog.bottomClickListener = new PushDontAllowListener(this, dialog);
                dialog.bottomButtonText = bottomButtonText;
                String topButtonText = getString(R.string.button_allow_cap);
                dialog.topClickListener = new PushAllowListener(this, dialog);
                dialog.topButtonText = topButtonText;
                dialog.show(getActiveFragmentManager(), "");
            }
        }
    }

    /**
     * Rebuilds the store geofence lists from the reply by flattening each region's sub-regions;
     * two regions with three and two sub-regions give five points. The checker's list is replaced
     * with these points and its geofencing request reset to null. A unique periodic check runs
     * every 15 minutes, and KEEP leaves an already scheduled job unchanged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GeofenceStoreListEvent event) {
        AppHelper geofenceManager = ((MyApplication) getApplication()).appHelper;
        List<RegionStoreGeofence> storeGeofences = event.getResponse().getData().getStoreGeofences();
        storeGeofences.size();
        StoreGeofenceRepository geofenceStore = geofenceManager.storeGeofenceRepository;
        geofenceStore.geofences.clear();
        geofenceStore.points.clear();
        Iterator<RegionStoreGeofence> iterator = storeGeofences.iterator();
        while (iterator.hasNext()) {
            for (SubRegionStoreGeofence geofence : iterator.next().getSubRegion()) {
                geofenceStore.points.add(new Geofence(geofence.getStoreCode(), geofence.getLatitude(), geofence.getLongitude(),
                        geofence.getRadius()));
                geofenceStore.geofences.add(geofence);
            }
        }
        GeofenceChecker geofenceHelper = geofenceManager.geofenceChecker;
        ArrayList<Geofence> points = geofenceManager.storeGeofenceRepository.points;
        geofenceHelper.geofences.clear();
        geofenceHelper.geofences.addAll(points);
        geofenceHelper.geofencingRequest = null;
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(CheckCampaignInGeofenceWorker.class, 15L, TimeUnit.MINUTES)
                .addTag("CheckCampaignInGeofenceWork")
                .build();
        WorkManager.getInstance().enqueueUniquePeriodicWork("CheckCampaignInGeofenceWork", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    /**
     * Shows an error dialog with the fragment manager and context carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowErrorDialogEvent event) {
        ErrorDialogHelper.showError(event.getFm(), event.getmContext(), event.getErrorCode(), event.getBaseStatus(), null);
    }

    /**
     * Goes back first, then adds the product detail page 50 ms later so it lands on the stack
     * after the pop, and ends that loading step.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenProductDetailEvent event) {
        beginLoading("23");
        onBackPressed();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductDetailFragment fragment = new ProductDetailFragment();
                fragment.productCode = event.productId;
                addFragment(fragment);
                loadingCount--;
                runOnUiThread(new HideLoadingTask(MainActivity.this, "23"));
            }
        }, 50);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered. The stored
     * scan results are shown once and then cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PopUpScanAndBuyResultFragmentEvent event) {
        if (AppState.pendingScanResults != null) {
            ScanAndBuyResultFragment fragment = new ScanAndBuyResultFragment(AppState.pendingScanResults);
            int pageType = ScanAndBuyResultFragment.defaultCount;
            addFragment(fragment);
            AppState.pendingScanResults = null;
        }
    }

    /**
     * Selects home first, which pops its stack if home was already current, then pops all three
     * tab stacks to their roots.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ResetTabsEvent event) {
        selectTab(bmb_1);
        while (hasBackStack(homeStack)) {
            homeStack.popBackStackImmediate();
        }
        while (hasBackStack(scanStack)) {
            scanStack.popBackStackImmediate();
        }
        while (hasBackStack(accountStack)) {
            accountStack.popBackStackImmediate();
        }
    }

    /**
     * A successful add reloads the wishlist. A failure shows an error only when it carries an
     * error code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddWishListResponseEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "8"));
        if (event.isSuccess()) {
            ApiClient.getInstance(this).refreshWishlist();
        } else if (!TextUtils.isEmpty(event.getErrorCode())) {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Handles the splash banner reply. When the first banner is not SPLASH_AD, the splash is
     * marked handled and a blank full-screen page is shown and closed at once with the close
     * animation skipped. A SPLASH_AD banner goes to SplashBannerRunnable after one second. Zero
     * records mark the splash handled without showing anything, and a failed reply shows the error
     * and closes a blank page the same way.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(BannerListResponseEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "6"));
        if (event.isSuccess()) {
            if (event.getResponse() != null && event.getResponse().getData() != null
                    && event.getResponse().getData().getTotalRecords() > 0) {
                event.getResponse();
                boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;
                String type = ((Banner) event.getResponse().getData().getBanner().get(0)).getType();
                if (!type.equals("SPLASH_AD")) {
                    AppState.splashHandled = true;
                    showFragment(new BlankFragment());
                    AppState.skipCloseAnimation = true;
                    onBackPressed();
                } else {
                    Banner banner = (Banner) event.getResponse().getData().getBanner().get(0);
                    new Handler().postDelayed(new SplashBannerRunnable(this, banner), 1000);
                }
            } else {
                AppState.splashHandled = true;
            }
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
            AppState.splashHandled = true;
            showFragment(new BlankFragment());
            AppState.skipCloseAnimation = true;
            onBackPressed();
        }
    }

    /**
     * Sorts the other countries by the name for the app language: English names for EN,
     * getCountryNameZh for SC and getCountryNameZt for any other language. String.valueOf makes a
     * null first name compare as "null". The event is stored only when both lists are present and
     * not empty.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CountryCodeEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "60"));
        if (event.isSuccess()) {
            if (event.getResponse() != null && event.getResponse().getHighlightedRegions() != null
                    && event.getResponse().getOtherCountries() != null
                    && event.getResponse().getHighlightedRegions().size() != 0
                    && event.getResponse().getOtherCountries().size() != 0) {
                Collections.sort(event.getResponse().getOtherCountries(), new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        CountryCodeResponse.OtherCountriesBean first = (CountryCodeResponse.OtherCountriesBean) o1;
                        CountryCodeResponse.OtherCountriesBean second = (CountryCodeResponse.OtherCountriesBean) o2;
                        String languageCode = AppState.language;
                        return !languageCode.equals("EN")
                                ? !languageCode.equals("SC")
                                ? String.valueOf(first.getCountryNameZt()).compareTo(second.getCountryNameZt())
                                : String.valueOf(first.getCountryNameZh()).compareTo(second.getCountryNameZh())
                                : String.valueOf(first.getCountryNameEn()).compareTo(second.getCountryNameEn());
                    }
                });
                AppState.countryCodeEvent = event;
            }
        } else {
            ErrorDialogHelper.showError(getActiveFragmentManager(), this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Wishlist deletion and renaming both end a loading step and reload the wishlist on success.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "9"));
        if (event.isSuccess()) {
            ApiClient.getInstance(this).refreshWishlist();
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EditMyCellarNameEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "10"));
        if (event.isSuccess()) {
            ApiClient.getInstance(this).refreshWishlist();
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Preference questions are kept in AppState for the preference pages; a failure shows the
     * server error.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceQuestionResponseEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "11"));
        if (event.isSuccess()) {
            AppState.preferenceQuestions = event.getResponse();
        } else {
            ErrorDialogHelper.showError(fragmentManager, this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Slides the full-screen container in over 400 ms, from the bottom when slideFromBottom is set
     * and from the right otherwise. The click blocker shows while the slide runs.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowFullScreenEvent event) {
        TranslateAnimation animation;
        if (AppState.slideFromBottom) {
            animation = new TranslateAnimation(0.0F, 0.0F, flFragmentContainerFullScreen.getHeight(), 0.0F);
        } else {
            animation = new TranslateAnimation(flFragmentContainerFullScreen.getWidth(), 0.0F, 0.0F, 0.0F);
        }
        animation.setDuration(400);
        animation.setFillAfter(true);
        final TranslateAnimation openAnimation = animation;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
                rlBlockClick.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation anim) {
                rlBlockClick.setVisibility(View.VISIBLE);
                openAnimation.getDuration();
            }

            @Override
            public void onAnimationRepeat(Animation anim) {}
        });
        flFragmentContainerFullScreen.startAnimation(animation);
        flFragmentContainerFullScreen.setVisibility(View.VISIBLE);
    }

    /**
     * Reopens the More menu at once if a More item asked for it, then slides the full-screen
     * container out the way it came. slideFromBottom is reset, so the next page slides from the
     * right, and skipCloseAnimation shortens the slide to 1 ms once. The container becomes
     * invisible 100 ms after the slide ends.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideFragmentEvent event) {
        if (AppState.reopenMoreMenu) {
            showMoreMenu(0);
        }
        AppState.reopenMoreMenu = false;
        TranslateAnimation animation;
        if (AppState.slideFromBottom) {
            animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, flFragmentContainerFullScreen.getHeight());
        } else {
            animation = new TranslateAnimation(0.0F, flFragmentContainerFullScreen.getWidth(), 0.0F, 0.0F);
        }
        AppState.slideFromBottom = false;
        if (AppState.skipCloseAnimation) {
            AppState.skipCloseAnimation = false;
            animation.setDuration(1);
        } else {
            animation.setDuration(400);
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
                rlBlockClick.setVisibility(View.GONE);
                ViewUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flFragmentContainerFullScreen.setVisibility(View.INVISIBLE);
                    }
                }, 100);
            }

            @Override
            public void onAnimationStart(Animation anim) {
                rlBlockClick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation anim) {}
        });
        flFragmentContainerFullScreen.startAnimation(animation);
    }

    /**
     * Relaunches this activity as a push with an empty action, so onCreate checks the saved
     * profile again. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RestartEvent event) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isPush", true);
        intent.putExtra("action", "");
        intent.putExtra("actionType", "");
        startActivity(intent);
    }

    /**
     * Opens the camera half a second later and ends one loading step at that point.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowCameraEvent event) {
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingCount--;
                runOnUiThread(new HideLoadingTask(MainActivity.this, "show camera activity"));
                Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                startActivity(intent);
            }
        }, 500);
    }

    /**
     * The camera options close before the double-tap check, so a rejected tap still closes the
     * popup. This button passes CAMERA_TYPE 1001 and the scan-code button passes 1002.
     */
    @OnClick
    public void llScanLabelClick() {
        Analytics.logEvent(this, "scan_product", Analytics.createBundle("Interaction", "scan_product",""));

        hideCameraOptions(false);
        if (!ClickGuard.isFastDoubleClick()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("CAMERA_TYPE", 1001);
            startActivity(intent);
        }
    }

    @OnClick
    public void llScanCodeClick() {
        Analytics.logEvent(this, "collect_offer",Analytics.createBundle("Interaction", "collect_offer",""));

        hideCameraOptions(false);
        if (!ClickGuard.isFastDoubleClick()) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("CAMERA_TYPE", 1002);
            startActivity(intent);
        }
    }

    /**
     * Closes the camera options and opens the search page unless the tap is a fast repeat.
     */
    @OnClick
    public void searchClick() {
        hideCameraOptions(false);
        if (!ClickGuard.isFastDoubleClick()) {
            showFragment(new ScanAndBuySearchPageFragment());
        }
    }

    /**
     * Stores the new balance and opens the QR page when the reply asks for it. BalanceUpdatedEvent
     * is posted only when pointBalanceShown is false, and the flag flips on each successful reply.
     * Trace: PointBalanceRequestEvent sets it true, so that reply posts nothing and sets it false;
     * the next reply from the account tab posts and sets it true again.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointBalanceEvent event) {
        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "pointBalance Hide"));

        if (event.isSuccess()) {
            event.getResponse().getIwaPointBalance();
            UserSession.commit();

            UserSession.pointBalance = event.getResponse().getPointBalance();
            UserSession.commit();

            if (event.isNeedShowQrFragment()) {
                showFragment(new QRFragment());
            }

            if (!pointBalanceShown) {
                MyApplication.getInstance().eventBus.post(new BalanceUpdatedEvent());
            }
            pointBalanceShown ^= true;
        } else {
            ErrorDialogHelper.showError(fragmentManager, MainActivity.this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Marks the balance as already shown, so the matching reply skips BalanceUpdatedEvent, then
     * loads it with the QR flag.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointBalanceRequestEvent event) {
        pointBalanceShown = true;

        beginLoading("pointBalance Call");
        ApiClient.getInstance(this).loadPointBalance(true);
    }

    @OnClick
    public void rlMoreBackground() {
        hideMoreMenu(true);
    }

    /**
     * Members load the blog through ApiClient with loading shown, and the SSOTokenResponseEvent
     * handler opens it for the more_blog action. Guests open it directly without a token.
     */
    @OnClick
    public void ivMoreSMBlog() {
        if (ClickGuard.isFastDoubleClick()) return;

        AppState.reopenMoreMenu = true;
        hideMoreMenu(false);

        AppState.pendingSsoAction = "more_blog";

        boolean launchedFromScheme = AppState.awaitingDeepLinkIntent;

        if (UserSession.isLoggedIn) {
            beginLoading("18");
            ApiClient.getInstance(this).loadWineBlog();
        } else {
            openBlog("");
        }
    }

    /**
     * Opens the page in the Facebook app when it is installed, using one of two URI forms chosen
     * by the app's version code. If no activity resolves that URI, or the app is missing, the web
     * page opens in a browser instead. A failed version lookup leaves an empty URI, which falls
     * back the same way when nothing resolves it.
     */
    @OnClick
    public void ivMoreSMFacebook() {
        if (ClickGuard.isFastDoubleClick()) return;

        Analytics.logEvent(this, "social_visit", Analytics.createBundle("Interaction", "social_visit", "faebook"));

        hideMoreMenu(false);

        PackageManager packageManager = getPackageManager();
        boolean facebookAppInstalled = false;
        try {
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            facebookAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (facebookAppInstalled) {
            String pageId;
            try {
                if (getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850)
                    pageId = "fb://facewebmodal/f?href=https://www.facebook.com/exampleshop/";
                else {
                    pageId = "fb://page/exampleshop";
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
                pageId = "";
            }

            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageId));

            if (facebookIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(facebookIntent);
            }
            else {
                Intent openWebBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleshop/"));
                startActivity(openWebBrowser);
            }
        }
        else {
            Intent openWebBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleshop/"));
            startActivity(openWebBrowser);
        }
    }

    /**
     * Instagram and YouTube always open their web page through a plain view intent, after the menu
     * closes.
     */
    @OnClick
    public void ivMoreSMInstagram() {
        if (ClickGuard.isFastDoubleClick()) return;

        Analytics.logEvent(this, "social_visit", Analytics.createBundle("Interaction", "social_visit", "instragram"));

        hideMoreMenu(false);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampleshop/"));
        startActivity(intent);
    }

    @OnClick
    public void ivMoreSMYoutube() {
        if (ClickGuard.isFastDoubleClick()) return;

        Analytics.logEvent(this, "social_visit", Analytics.createBundle("Interaction", "social_visit", "youtube"));

        hideMoreMenu(false);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/exampleshop"));
        startActivity(intent);
    }

    /**
     * Ignores replies when no SSO action is pending. For the blog action the in-app blog opens
     * with the token, or with an empty token plus an error dialog; the wine event action opens the
     * in-app event page the same way. Each branch ends one loading step, and the pending action is
     * not cleared here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(SSOTokenResponseEvent event) {

        if(AppState.pendingSsoAction == null)
            return;

        if (AppState.pendingSsoAction == "more_blog") {
            loadingCount--;
            runOnUiThread(new HideLoadingTask(this, "18"));

            if (event.isSuccess()) {
                openBlog(event.getResponse().getSsoToken());
            } else {
                openBlog("");
                ErrorDialogHelper.showError(fragmentManager, MainActivity.this, event.getErrorCode(), event.getResponse(), null);
            }
        }

        if (AppState.pendingSsoAction != "more_event") return;

        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "18"));

        if (event.isSuccess()) {
            openWineEvent(event.getResponse().getSsoToken());
        } else {
            openWineEvent("");
            ErrorDialogHelper.showError(fragmentManager, MainActivity.this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    /**
     * Routes a one-time token to openExternalSsoUrl for the blog, membership and wine event
     * actions, passing an empty token on failure; only a wine event failure also shows an error.
     * Each of these ends one loading step, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        if(AppState.pendingSsoAction == null)
            return;

        if (AppState.pendingSsoAction.equals("more_blog")) {
            loadingCount--;
            runOnUiThread(new HideLoadingTask(this, "18"));

            if (event.isSuccess()) {
                openExternalSsoUrl(event.getResponse().getOneTimeSsoToken());
            } else {
                openExternalSsoUrl("");
            }
            return;
        } else if (AppState.pendingSsoAction.equals("membership")) {
            loadingCount--;
            runOnUiThread(new HideLoadingTask(this, "18"));

            if (event.isSuccess()) {
                openExternalSsoUrl(event.getResponse().getOneTimeSsoToken());
            } else {
                openExternalSsoUrl("");
            }
            return;
        } else if (!AppState.pendingSsoAction.equals("more_event")) {
            return;
        }

        loadingCount--;
        runOnUiThread(new HideLoadingTask(this, "18"));

        if (event.isSuccess()) {
            openExternalSsoUrl(event.getResponse().getOneTimeSsoToken());
        } else {
            openExternalSsoUrl("");

            ErrorDialogHelper.showError(fragmentManager, MainActivity.this, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OfferSelectedEvent event) {
        InStoreFeatureOfferDetailFragment fragment = new InStoreFeatureOfferDetailFragment();
        fragment.offerResponse = event.offer;
        addFragment(fragment);
    }

    /**
     * Runs the same version check as the config reply, but with CustomUpdateCallback.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CustomUpdateEvent event) {
        boolean loadingAppConfig = AppState.loadingAppConfig;

        ShareUtils.checkAppVersion(this, new CustomUpdateCallback(this), null);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle override reports to LifecycleTracker before calling the base class.
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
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

}
