/*
 * Keeps the app's shared in-memory state as public static fields that any screen or helper reads
 * and writes directly, with no locking, copying or notification, so every reader sees whatever was
 * written last. The fields are grouped by the flow that uses them: config and server content,
 * shell routing, requests waiting to be sent again, login and registration, account history,
 * inbox, camera and the store locator. reset() clears only the part tied to the member who logged
 * out. Language, config, content, the registration form, the camera and the store locator state
 * are outside its list and stay. Nothing here outlives the process: after a restart every field is
 * back at its initializer.
 */
package app.wine.core.util;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;

import com.zenronix.wine.Model.DeepLinkObject;
import com.zenronix.wine.Model.PushObject;
import com.zenronix.wine.Model.RecallAPIModel;
import com.zenronix.wine.Model.SharePointRequest;
import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;
import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.PointHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import com.zenronix.wine.Rest.Model.Response.WineBlogResponse;
import com.zenronix.wine.Rest.Model.Response.WineCarouselResponse;

import java.util.ArrayList;

import app.wine.core.fragment.BaseFragment;
import app.wine.shared.bus.event.ContentBlockClickEvent;
import app.wine.shared.bus.event.GiftIdeaClickEvent;
import app.wine.shared.bus.event.WineBlogClickEvent;
import app.wine.shared.event.bus.PendingEvent;

/**
 * The app's state in memory, shared by its screens: plain static fields, grouped by the job that
 * writes them. reset() drops what belongs to the member who has just logged out.
 */
public class AppState {

    // ---- app, language, config and server content
    public static AppConfigResponse appConfig;
    /** "EN", "TC" or "SC". */
    public static String language = "EN";
    public static String displayLanguage;
    public static String appMessageType;
    /**
     * Starts as "APP_ICON_DEFAULT", and reset() does not touch it, so the icon choice survives a
     * logout.
     */
    public static String currentAppIcon = "APP_ICON_DEFAULT";
    public static String deviceId;
    public static String authorization;
    public static String extBrowserHeader;
    public static AppMessageListResponse appMessageList;
    public static StaticContentResponse staticContent;
    /**
     * Typed as Object, like the banner caches and the other Object fields here, so every reader
     * casts to the type it expects, and a wrong cast fails only at run time.
     */
    public static Object cachedSettings;
    public static ContentListResponse contentStatus;
    public static WineBlogResponse blogStatus;
    public static GiftIdeasNewResponse giftIdeaStatus;
    public static WineCarouselResponse wineCarouselStatus;
    public static Object cachedBannerA;
    public static Object cachedBannerB;
    public static Object cachedBannerC;
    public static Object pendingNotice;
    public static RegionDistrictsListResponse regionDistricts;
    public static CountryCodeEvent countryCodeEvent;
    public static CountryCodeResponse countryCodes;
    /**
     * preferenceQuestions is not in reset(), while preferenceResponse and editedPreferenceResponse
     * are, so the question list survives a logout and the member's answers do not.
     */
    public static PreferenceQuestionResponse preferenceQuestions;
    public static PreferenceQuestionResponse preferenceResponse;
    public static PreferenceQuestionResponse editedPreferenceResponse;
    public static PreferenceQuestionResponse.PrefChoices selectedChoice;
    public static Object pendingAnswer;
    public static boolean isPreferenceShown;
    public static boolean loadingAppConfig;
    public static boolean loadingAppMessage;
    public static boolean loadingCustomUpdate;
    public static boolean loadingStaticContent;

    // ---- flags read by screens and never set in this version (false as the app ships)
    public static boolean debugMode;
    public static boolean isDebug;
    public static boolean enabled;
    public static boolean flag;
    public static boolean isActive;
    public static boolean guestMode;
    public static boolean initialized;
    public static boolean ready;
    public static boolean started;
    public static boolean statusFlag;
    public static boolean newCustomer;
    public static boolean cellarEnabled;
    /** Whether the stores' WhatsApp numbers show (store map, product locator); nothing turns it off. */
    public static boolean showWhatsApp = true;
    public static boolean isQrCloseFlow;
    public static boolean isRedemptionCloseFlow;
    public static boolean isConfigCheckFlow;
    public static boolean openStoreLocator;

    // ---- shell (MainActivity, SplashActivity) state
    public static boolean resumedFromBackground;
    public static boolean offlineMode;
    public static int resumeState;
    public static int homeRefreshState;
    public static boolean homeLoadedOnce;
    public static boolean accountRefreshBlocked;
    public static boolean awaitingDeepLinkIntent;
    public static boolean splashHandled;
    public static boolean showSplash;
    public static boolean tabChangedPending;
    public static int selectedTabId;
    public static boolean moreMenuOpen;
    public static boolean reopenMoreMenu;
    public static boolean slideFromBottom;
    public static boolean skipCloseAnimation;
    public static boolean loadingLocked;
    public static boolean loadingVisible;
    public static boolean checkingInviteCode;
    public static boolean wishListSilent;
    public static String lastClickEvent;
    /**
     * Each of these pending routing objects is null when nothing waits, and reset() nulls them
     * all, so nothing queued for the previous member opens for the next one.
     */
    public static PushObject pendingPush;
    public static DeepLinkObject pendingDeepLink;
    public static PendingEvent pendingEvent;
    /**
     * Set by ErrorDialogHelper.openDeepLink when a guest asks for a member-only page: it keeps the
     * landing code, target id, container and host page so that page can open once the login is
     * done.
     */
    public static PageRequest pendingPageRequest;
    public static MyAccountResponseEvent pendingErrorEvent;
    public static Bundle pendingRefBundle;
    public static boolean referralMode;
    public static Object pendingLoginPrompt;
    public static Object pendingLoginData;
    /** The page that MainActivity's next LoginFlowEvent opens: "1" login, "2" join now over login; "3" or "" none. */
    public static String pendingLoginAction = "";
    /**
     * "1" sign in, "2" join now, "3" skip: the tutorial's last choice. Not the pending login
     * action: the tutorial's event opens the page itself, and as the pending action it opened twice.
     */
    public static String tutorialResult;
    /** Which screen asked for an SSO token; each token handler acts on its own value only. */
    public static String pendingAction;
    public static String pendingSsoAction;
    public static String pendingSsoTarget;
    public static String ssoRequestSource;
    public static String ssoRouteTo;
    public static String pendingUrl;
    public static WineBlogClickEvent pendingBlogPost;
    /** A members-only home block that a guest tapped: it opens after the login (BaseFragment.goToHome). */
    public static ContentBlockClickEvent pendingContentBlock;
    public static GiftIdeaClickEvent pendingGiftIdea;

    // ---- requests to send again: on resume, after going offline and after a time-out
    public static ArrayList<RecallAPIModel> pendingRequests = new ArrayList<>();
    public static ArrayList<BaseFragment> pendingFragments = new ArrayList<>();
    public static ArrayList<RecallAPIModel> pendingArgs = new ArrayList<>();
    public static ArrayList<BaseFragment> pendingTimeoutFragments = new ArrayList<>();
    public static ArrayList<RecallAPIModel> pendingTimeoutArgs = new ArrayList<>();
    /**
     * Neither popup flag is in reset(), so an offline popup's state carries across a logout.
     */
    public static boolean offlinePopupShowing;
    public static boolean offlinePopupDismissing;

    // ---- login, registration and profile update
    public static boolean loginRequested;
    /**
     * reset() puts the four send and referral login flags back to false, together with loggedOut
     * and reloadRequired.
     */
    public static boolean sendLoginState;
    public static boolean sendLoginFlow;
    public static boolean refLoginPending;
    public static boolean refLoginSecondary;
    public static Object pendingProgress;
    public static boolean progressActive;
    public static boolean registeredWithCard;
    public static boolean isEGiftFlow;
    public static boolean isRegistering;
    public static boolean isRegistrationUpdate;
    public static boolean keepSessionOnBack;
    public static boolean profileUpdateShown;
    public static boolean profileUpdated;
    public static boolean showForgotPassword;
    public static boolean showLogin;
    public static boolean justLoggedOut;
    /**
     * reset() sets this back to false, so code that needs to know a logout happened must read it
     * before it calls reset().
     */
    public static boolean loggedOut;
    public static boolean reloadRequired;
    public static boolean sharePointMobileVerified;
    public static String pendingLoginId;
    public static String pendingLoginPassword;
    /**
     * The saved form values start as "" rather than null, so calls on them need no null check
     * until some code assigns null.
     */
    public static String savedFirstName = "";
    public static String savedLastName = "";
    public static String savedMobilePrefix = "";
    public static String savedMobile = "";
    public static String savedEmail = "";
    public static String savedPassword = "";
    public static String savedConfirmPassword = "";
    public static String savedUpdatePrefix = "";
    public static String updateProfilePrefix = "";
    public static Object savedPrefixEntry;
    /**
     * The reg fields start as "" (the booleans as false), and reset() touches none of them, so a
     * half-filled registration form survives a logout.
     */
    public static String regTitle = "";
    public static String regFirstName = "";
    public static String regLastName = "";
    public static String regMobilePrefix = "";
    public static String regMobile = "";
    public static String regEmail = "";
    public static String regPassword = "";
    public static boolean regMarketingOptOut;
    public static String regBirthYear = "";
    public static String regBirthMonth = "";
    public static String regBirthDay = "";
    public static String regAddress1 = "";
    public static String regAddress2 = "";
    public static String regAddress3 = "";
    public static String regDistrict = "";
    public static boolean regFastUpgrade;
    public static String regSurname = "";
    public static String regGivenName = "";
    public static String regGender = "";
    public static boolean regAcceptPromotion;
    public static String regReferrer = "";
    public static String regSource = "";
    public static String regLanguage = "";
    public static String regCardNumber = "";
    public static String regSecondaryId = "";

    // ---- my account: profile, cellar, points, history
    public static boolean isAccountLoading;
    public static boolean membershipUpgraded;
    public static String mobilePrefix = "";
    public static String selectedPrefix = "";
    public static boolean openSharePoint;
    public static boolean openEStampList;
    public static boolean refreshPending;
    public static SharePointRequest sharePointRequest;
    /**
     * Null until loaded, and reset() nulls it again, so readers check for null before they use it.
     */
    public static ArrayList<RetrieveWishlistResponse> wishlists;
    public static boolean wishlistChanged;
    public static boolean refreshCellarDetail;
    public static boolean skipRefresh;
    public static boolean needsRelogin;
    public static boolean loadProductAfterConfig;
    public static boolean addToCartAfterConfig;
    /** The product page that asked for the config last (the two flags above): the one to act on the reply. */
    public static Object configAsker;
    public static int shareType;
    public static String origin;
    public static int loadMoreCount;
    public static int currentHistoryTab;
    /** The history tab the filter sheet works on: 0 orders, 1 store purchases, 2 points. */
    public static int pointFilterIndex;
    /** The period filter of each history tab ("180", "365", "All", ...); "" until first set. */
    public static String orderStatusFilter = "";
    public static String storeHistoryFilter = "";
    public static String pointHistoryFilter = "";
    public static String selectedPointFilter = "";
    /**
     * The three history responses are nulled by reset(), so each history tab loads again for the
     * next member.
     */
    public static OrderHistoryListResponse orderHistoryResponse;
    public static StoreHistoryListResponse storeHistoryList;
    public static ArrayList<PointHistoryListResponse> pointHistoryList;
    public static String lastUpdatedDate;
    public static String lastUpdatedTime;
    public static int pendingRequestCount;

    // ---- inbox
    public static ArrayList<InboxListResponse.InboxsBean> inboxes;
    public static boolean inboxLoading;

    // ---- camera, scan and search
    public static Bitmap capturedBitmap;
    public static int cameraState;
    public static int flashMode;
    public static boolean fromStoreFeature;
    public static ArrayList<ProductDetailResponse> pendingScanResults;
    public static String searchKeyword;

    // ---- store locator
    public static ArrayList<StoreLocatorListResponse.Stores> stores;
    public static ArrayList<StoreLocatorListResponse.Stores> filteredStores;
    public static Object storeLocatorData;
    public static StoreLocatorFilterListResponse filterStatus;
    public static StoreLocatorFilterListResponse.IsosBean.RegionsBean selectedRegion;
    public static StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean selectedDistrict;
    public static StoreLocatorListResponse.Stores lastSelectedStore;
    public static boolean featureFilter1;
    public static boolean featureFilter2;
    public static boolean featureFilter3;
    public static boolean featureFilter4;
    public static String featureName1;
    public static String featureName2;
    public static String featureName3;
    public static String featureName4;
    public static Location currentLocation;
    /**
     * Starts false; this field only stores the result, so screens set it after asking for the
     * permission.
     */
    public static boolean locationPermissionGranted;

    /**
     * Drops what belongs to the member who has just logged out: their lists, caches, pending
     * requests and routing. Language, config and server content stay.
     */
    public static void reset() {
        // The pending routing is cleared first, so a push, deep link, page request or SSO step
        // saved before the logout cannot open for the next member.
        pendingPush = null;
        pendingDeepLink = null;
        pendingEvent = null;
        pendingPageRequest = null;
        pendingErrorEvent = null;
        pendingRefBundle = null;
        pendingAction = null;
        pendingSsoAction = null;
        pendingSsoTarget = null;
        ssoRequestSource = null;
        ssoRouteTo = null;
        pendingUrl = null;
        pendingBlogPost = null;
        pendingContentBlock = null;
        pendingGiftIdea = null;
        // New lists rather than clear(): any screen still holding an old list keeps its contents,
        // but AppState now hands out empty ones.
        pendingRequests = new ArrayList<>();
        pendingFragments = new ArrayList<>();
        pendingArgs = new ArrayList<>();
        pendingTimeoutFragments = new ArrayList<>();
        pendingTimeoutArgs = new ArrayList<>();
        sendLoginState = false;
        sendLoginFlow = false;
        refLoginPending = false;
        refLoginSecondary = false;
        // loggedOut and reloadRequired are reset along with the login flags, so reset() must come
        // after any step that reads them.
        loggedOut = false;
        reloadRequired = false;
        // The member's data goes next: the share-point request, wishlists, the three histories and
        // the inbox, each set back to null.
        sharePointRequest = null;
        wishlists = null;
        orderHistoryResponse = null;
        storeHistoryList = null;
        pointHistoryList = null;
        // The filters go back to "", the same value their initializers give, not to null.
        orderStatusFilter = "";
        storeHistoryFilter = "";
        pointHistoryFilter = "";
        selectedPointFilter = "";
        inboxes = null;
        // Only the member's answers are dropped; preferenceQuestions and selectedChoice stay.
        preferenceResponse = null;
        editedPreferenceResponse = null;
    }
}
