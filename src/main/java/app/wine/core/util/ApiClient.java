/*
 * Builds one OkHttp client with a session cookie jar and two Retrofit interfaces over it, rooted
 * at a base URL taken from AppConfig, and exposes one method per backend call. Most calls go
 * through wine, which wraps an EventCallback in a ResponseCallback for apiService. The rest go
 * through hybris, which gives service calls an EventCallback directly, optionally tagged with a
 * uniqueID; a few pass their own callback type. The event object passed in later carries the
 * reply, so methods set its flags before enqueueing to tell the subscriber why the request was
 * made.
 */
package app.wine.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.AppMessageListResponseEvent;
import com.zenronix.wine.Rest.Event.BannerListResponseEvent;
import com.zenronix.wine.Rest.Event.CheckInviteCodeEvent;
import com.zenronix.wine.Rest.Event.CmsMgmConfigEvent;
import com.zenronix.wine.Rest.Event.ConnectMemberEvent;
import com.zenronix.wine.Rest.Event.ContentListResponseEvent;
import com.zenronix.wine.Rest.Event.CountryCodeEvent;
import com.zenronix.wine.Rest.Event.CouponEvent;
import com.zenronix.wine.Rest.Event.DeleteInboxEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListEvent;
import com.zenronix.wine.Rest.Event.GeofenceStoreListEvent;
import com.zenronix.wine.Rest.Event.GetAllWishListEntriesEvent;
import com.zenronix.wine.Rest.Event.GetRatedEntriesEvent;
import com.zenronix.wine.Rest.Event.GiftIdeasResponseEvent;
import com.zenronix.wine.Rest.Event.ImageSearchEvent;
import com.zenronix.wine.Rest.Event.InboxCountEvent;
import com.zenronix.wine.Rest.Event.InboxFullListEvent;
import com.zenronix.wine.Rest.Event.InsiderStaticInfoResponseEvent;
import com.zenronix.wine.Rest.Event.ItemRedemptionGroupListEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.LogoutResponseEvent;
import com.zenronix.wine.Rest.Event.MembershipUpgradeEvent;
import com.zenronix.wine.Rest.Event.MgmDetailsEvent;
import com.zenronix.wine.Rest.Event.OrderHistoryListResponseEvent;
import com.zenronix.wine.Rest.Event.PointBalanceEvent;
import com.zenronix.wine.Rest.Event.PointHistoryListResponseEvent;
import com.zenronix.wine.Rest.Event.PreferenceQuestionResponseEvent;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Event.QrCodeGenerateEvent;
import com.zenronix.wine.Rest.Event.RecommendedProdResponseEvent;
import com.zenronix.wine.Rest.Event.RegionDistrictsListResponseEvent;
import com.zenronix.wine.Rest.Event.RequestButtonDonationEvent;
import com.zenronix.wine.Rest.Event.RequestButtonEvent;
import com.zenronix.wine.Rest.Event.RequestOTPEvent;
import com.zenronix.wine.Rest.Event.SSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.SearchHierarchyResponseEvent;
import com.zenronix.wine.Rest.Event.SharePointResponseEvent;
import com.zenronix.wine.Rest.Event.StaticContentResponseEvent;
import com.zenronix.wine.Rest.Event.StoreHistoryListResponseEvent;
import com.zenronix.wine.Rest.Event.StoreInventoryDetailResponseEvent;
import com.zenronix.wine.Rest.Event.StoreLocatorFilterListResponseEvent;
import com.zenronix.wine.Rest.Event.StoreLocatorListResponseEvent;
import com.zenronix.wine.Rest.Event.TransferVoucherEvent;
import com.zenronix.wine.Rest.Event.UpdateInboxStatusEvent;
import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import com.zenronix.wine.Rest.Event.WineBlogResponseEvent;
import com.zenronix.wine.Rest.Event.WishListEntriesResponseEvent;
import com.zenronix.wine.Rest.Event.WishListEvent;
import com.zenronix.wine.Rest.HybrisService;
import com.zenronix.wine.Rest.Model.Response.InboxCountResponse;
import com.zenronix.wine.Rest.WineService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.wine.core.AppConfig;
import app.wine.shared.rest.callback.DeleteWishListProductCallback;
import app.wine.core.rest.callback.EventCallback;
import app.wine.shared.rest.callback.MyAccountCallback;
import app.wine.core.rest.callback.ProductDetailCallback;
import app.wine.core.network.callback.ProductReviewCallback;
import app.wine.core.rest.callback.ResponseCallback;
import d.c.a.e.BaseEvent;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two REST services (WineService as apiService, HybrisService as service) on AppConfig's base
 * URL, and the requests that screens make through them. Each request's reply reaches the bus as its
 * Rest/Event event, delivered on the main thread. The Hybris session is the JSESSIONID cookie,
 * kept in Hawk under JSESSION_ID so that it outlives the process (LoginInfoModule reads it there).
 */
public class ApiClient {
    /**
     * The cookie name on the wire, matched on replies and written on requests; SESSION_KEY is the
     * separate storage key under which Hawk keeps its value.
     */
    public static final String SESSION_COOKIE = "JSESSIONID";
    public static final String SESSION_KEY = "JSESSION_ID";

    /**
     * Replaced rather than updated when the base URL changes; access goes through the synchronized
     * getInstance.
     */
    private static ApiClient instance;

    public final String baseUrl;
    public final OkHttpClient client;
    public final WineService apiService;
    public final HybrisService service;
    /** The last context a caller gave, for the session checks. */
    private Context context;

    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // The cookie jar is set on the one client that both services share, so every request of
        // either interface sends the same stored session.
        client = new OkHttpClient.Builder().cookieJar(new SessionCookieJar()).build();
        // Handler.post serves as the Executor below: Retrofit hands every onResponse and onFailure
        // to the main looper instead of running them on OkHttp's threads.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Both interfaces come from the same Retrofit, so they share the client, the base URL and
        // the Gson conversion.
        apiService = retrofit.create(WineService.class);
        service = retrofit.create(HybrisService.class);
    }

    /** The one client; a new one only when AppConfig now names another server. */
    public static synchronized ApiClient getInstance(Context context) {
        // Recomputed on every call. Retrofit rejects a base URL that does not end in a slash,
        // hence the trailing slash.
        String baseUrl = AppConfig.apiBaseUrl + "/rest/v1/";
        // The string comparison means a runtime change to AppConfig.apiBaseUrl yields a new client
        // on the next call. The stored session still carries over, because the cookie jar reads it
        // from Hawk.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(baseUrl);
        }
        // A null context keeps the one stored earlier, so callers without a context do not erase
        // it; fetchAppData's session check uses the stored one.
        if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    /**
     * Every request in this class passes through here.
     */
    public <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }

    /** Drops the replies of every request still on its way. */
    public void cancelRequests() {
        // Cancels the queued and running calls of this client, which covers both services.
        client.dispatcher().cancelAll();
    }

    private <T> void wine(Call<T> call, BaseEvent event) {
        // For apiService calls: the EventCallback is wrapped in a ResponseCallback.
        enqueue(call, new ResponseCallback<>(new EventCallback<T, BaseEvent>(event)));
    }

    private <T> void hybris(Call<T> call, BaseEvent event) {
        // For service calls: the EventCallback is itself the Retrofit callback.
        enqueue(call, new EventCallback<T, BaseEvent>(event));
    }

    private <T> void hybris(Call<T> call, BaseEvent event, String uniqueID) {
        EventCallback<T, BaseEvent> callback = new EventCallback<>(event);
        // The tag travels with the reply, so subscribers can tell apart replies of the same event
        // type.
        callback.uniqueID = uniqueID;
        enqueue(call, callback);
    }

    private static RequestParams orderParams(String order) {
        RequestParams params = new RequestParams();
        // A null order sends no order parameter at all, rather than a null value.
        return order == null ? params : params.put("order", order);
    }

    // ---- start and app-wide content ----

    /** The first requests of a start: config, app messages, districts and, with a session, the account. */
    public void fetchAppData() {
        // These requests are enqueued at once and their replies may arrive in any order, so
        // subscribers cannot rely on the config arriving first.
        getAppConfig();
        wine(apiService.getAppMessageList(RequestParams.header, new RequestParams().build()), new AppMessageListResponseEvent());
        requestRegionDistricts();
        // The account request depends on the session check, which uses the context stored by
        // getInstance.
        if (UserSession.isSessionReady(context)) {
            getMyAccount();
        }
    }

    public void getAppConfig() {
        wine(apiService.getAppConfig(RequestParams.header, new RequestParams().build()), new AppConfigResponseEvent());
    }

    /** What the shell keeps from one start to the next: tab layout, static texts, questions, prefixes. */
    public void loadInitialData() {
        wine(apiService.getInsiderStaticInfo(RequestParams.header, new RequestParams().build()), new InsiderStaticInfoResponseEvent());
        loadHomeBanners();
        fetchPreferences();
        // The one request here that goes to service rather than apiService.
        hybris(service.getCountryCode(), new CountryCodeEvent());
    }

    /** The static contents (texts and images of the home page and the referral page). */
    public void loadHomeBanners() {
        wine(apiService.getStaticContent(RequestParams.header, new RequestParams().build()), new StaticContentResponseEvent());
    }

    public void loadSplashBanner() {
        // The same banner endpoint, with bannerType fixed to SPLASH_AD.
        wine(apiService.getBannerList(RequestParams.header, new RequestParams().put("bannerType", "SPLASH_AD").build()),
                new BannerListResponseEvent());
    }

    public void loadStoreGeofence() {
        wine(apiService.getGeofenceStoreList(RequestParams.header), new GeofenceStoreListEvent());
    }

    public void requestRegionDistricts() {
        hybris(service.getRegionsDistrictsList(), new RegionDistrictsListResponseEvent());
    }

    public void getMgmConfig() {
        wine(apiService.getMgm(RequestParams.header, new RequestParams().build()), new CmsMgmConfigEvent());
    }

    public void fetchPreferences() {
        wine(apiService.getPreferenceQuestion(RequestParams.header, new RequestParams().build()), new PreferenceQuestionResponseEvent());
    }

    // ---- home sections (order: a CMS order name, null for the default order) ----

    public void setHomeBannerOrder(String order) {
        wine(apiService.getContentBlockist(RequestParams.header, orderParams(order).build()), new ContentListResponseEvent());
    }

    public void loadBlogSection(String order) {
        wine(apiService.getWineBlog(RequestParams.header, orderParams(order).build()), new WineBlogResponseEvent());
    }

    public void loadGiftIdeas(String order) {
        wine(apiService.getGiftIdeas(RequestParams.header, orderParams(order).build()), new GiftIdeasResponseEvent());
    }

    /** The wine carousel; justForTitle when only its title is wanted (the products come from Insider). */
    public void loadRecommendations(Boolean justForTitle) {
        RecommendedProdResponseEvent event = new RecommendedProdResponseEvent();
        // The flag is set before enqueueing, so the reply event carries it to the subscriber.
        event.setJustForTitle(justForTitle);
        wine(apiService.getWineCarousel(RequestParams.header, new RequestParams().build()), event);
    }

    /** The point-rewards button of the home page; image: an Insider image name, null for the default. */
    public void setPointRewardsImage(String image) {
        // The plain form: click is false, so the reply opens no page.
        setPointRewardsImage(false, image);
    }

    /** click: the reply opens the point redemption page. */
    public void setPointRewardsImage(boolean click, String image) {
        RequestButtonEvent event = new RequestButtonEvent();
        event.setClick(click);
        wine(apiService.requestButton(RequestParams.header, imageParams(image).build()), event);
    }

    public void setPointDonationImage(boolean click, String image) {
        RequestButtonDonationEvent event = new RequestButtonDonationEvent();
        event.setClick(click);
        wine(apiService.requestButton_pointDonation(RequestParams.header, imageParams(image).build()), event);
    }

    private static RequestParams imageParams(String image) {
        RequestParams params = new RequestParams();
        // Same pattern as orderParams: a null image leaves the parameter out.
        return image == null ? params : params.put("image", image);
    }

    /** The unread count of the member's inbox; sticky, so that the home page shows it when it opens. */
    public void loadRewards() {
        // Written out rather than through wine, because the EventCallback needs sticky() before it
        // is wrapped in the ResponseCallback.
        enqueue(apiService.getInboxCount(RequestParams.header, new RequestParams().build()),
                new ResponseCallback<>(new EventCallback<InboxCountResponse, InboxCountEvent>(new InboxCountEvent()).sticky()));
    }

    // ---- inbox ----

    /** One page of the inbox, after the message lastId (null: from the start). */
    public void loadInboxList(Integer lastId) {
        RequestParams params = new RequestParams();
        // Omitted for the first page.
        if (lastId != null) {
            params.put("lastId", lastId);
        }
        wine(apiService.getInboxList(RequestParams.header, params.build()), new InboxFullListEvent());
    }

    public void markInboxRead(int[] ids, Boolean isRead) {
        // The ids go as a JSON array, so {3, 7} becomes [3,7].
        RequestParams params = new RequestParams().put("ids", toJson(ids)).put("isRead", isRead);
        wine(apiService.updateInboxList(RequestParams.header, params.build()), new UpdateInboxStatusEvent());
    }

    public void deleteInbox(int[] ids, Boolean isDelete) {
        // The inbox page's form, with fromEditPage false.
        deleteInbox(ids, isDelete, Boolean.FALSE);
    }

    /** fromEditPage: the edit page reloads the whole list, the inbox page drops ids[0] itself. */
    public void deleteInbox(int[] ids, Boolean isDelete, Boolean fromEditPage) {
        DeleteInboxEvent event = new DeleteInboxEvent();
        // The event keeps the ids that were sent, so the subscriber knows which messages the reply
        // is about.
        event.setIds(ids);
        event.setFromEditPage(fromEditPage);
        RequestParams params = new RequestParams().put("ids", toJson(ids)).put("isDelete", isDelete);
        wine(apiService.deleteInboxList(RequestParams.header, params.build()), event);
    }

    private static JSONArray toJson(int[] ids) {
        JSONArray array = new JSONArray();
        // Each int is added in order; an empty array gives [] and a null array throws a
        // NullPointerException here.
        for (int id : ids) {
            array.put(id);
        }
        return array;
    }

    // ---- points ----

    public void loadSection(String order) {
        wine(apiService.requestGroupList(RequestParams.header, orderParams(order).build()), new ItemRedemptionGroupListEvent());
    }

    /** A redemption QR code: the item or voucher, the points and money it costs, and how many. */
    public void generateQrCode(String type, String itemCode, String voucherCode, String points, String money, int quantity) {
        // quantity is sent as text, so 2 becomes "2"; the other values pass through as given.
        RequestParams params = new RequestParams().put("type", type).put("itemCode", itemCode)
                .put("voucherCode", voucherCode).put("points", points).put("money", money)
                .put("quantity", String.valueOf(quantity));
        wine(apiService.generateQrCode(RequestParams.header, params.build()), new QrCodeGenerateEvent());
    }

    /** showQrFragment: the shell opens the member QR card with the new balance. */
    public void loadPointBalance(boolean showQrFragment) {
        PointBalanceEvent event = new PointBalanceEvent();
        // The flag rides on the event, and the subscriber uses it to decide whether to open the QR
        // card.
        event.setNeedShowQrFragment(showQrFragment);
        hybris(service.pointBalance(), event);
    }

    public void sharePoint(String mobile, String cardNumber, String points, String password) {
        // Sent as a form of four named fields, the password among them.
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("cardNumber", cardNumber);
        form.put("points", points);
        form.put("password", password);
        hybris(service.requestSharePoint(form), new SharePointResponseEvent());
    }

    public void transferVoucher(String token) {
        // A single-entry map carries the token as the whole form.
        hybris(service.transferVoucher(Collections.singletonMap("token", token)), new TransferVoucherEvent());
    }

    /** The member's coupons; pushCouponId: the coupon a push message opens, if any. */
    public void load(String pushCouponId) {
        CouponEvent event = new CouponEvent();
        // The id rides on the event; the request itself is the same with or without it.
        event.setIsPushCouponDetailID(pushCouponId);
        hybris(service.getCouponList(), event);
    }

    // ---- login, account, registration ----

    public void login(String username, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("username", username);
        form.put("password", password);
        // Any JSESSIONID cookie in the reply is stored by SessionCookieJar before the event is
        // posted.
        hybris(service.login(form), new LoginResponseEvent());
    }

    public void logout() {
        // Sends an empty form; SessionCookieJar decides what the reply's session cookie does to
        // the stored session.
        hybris(service.logout(new HashMap<String, String>()), new LogoutResponseEvent());
    }

    public void getMyAccount() {
        // Uses MyAccountCallback with fixed flags instead of an event callback.
        enqueue(service.getMyAccount(), new MyAccountCallback(false, false, true));
    }

    /** Sends an OTP to id (e-mail, mobile or card number); tag comes back as the event's unique id. */
    public void requestOTP(String id, String purpose, String tag) {
        hybris(service.requestOTP(id, purpose), new RequestOTPEvent(), tag);
    }

    public void verifyOTP(String id, String purpose, String otp, String tag) {
        // Passes a fixed empty mobile prefix and memberUpgrade false; verifyMobileOTP is the form
        // that passes both.
        hybris(service.verifytOTP(id, purpose, otp, "", false), new VerifyOTPEvent(), tag);
    }

    public void verifyMobileOTP(String id, String purpose, String otp, String mobilePrefix, boolean memberUpgrade, String tag) {
        hybris(service.verifytOTP_new(id, purpose, otp, mobilePrefix, memberUpgrade), new VerifyOTPEvent(), tag);
    }

    /** Registers without verifying the contact now ("not now": skipOtp "Y"). */
    public void registerNotNow(String id, String purpose, String tag, String firstName, String lastName,
                               String mobilePrefix, String mobile, String email, String password,
                               boolean marketingOptOut, boolean memberUpgrade, String skipOtp, String mgm,
                               String yearOfBirth, String monthOfBirth, String dayOfBirth, String title) {
        // The otp argument is an empty string here; skipOtp and the other fields pass through as
        // the caller gives them.
        hybris(service.verifyOTPForRegstrationNotnow(id, purpose, "", firstName, lastName, mobilePrefix, mobile, email,
                password, marketingOptOut, memberUpgrade, skipOtp, mgm, yearOfBirth, monthOfBirth, dayOfBirth, title),
                new VerifyOTPEvent(), tag);
    }

    public void checkInviteCode(String inviteCode) {
        hybris(service.checkInviteCode(inviteCode), new CheckInviteCodeEvent());
    }

    /**
     * Joins a member card to an online account with the password chosen: token is the one the
     * card's OTP check gave, email the address to add when the card has none, contactType
     * "email" or "mobile" (where the OTP went).
     */
    public void connectMember(String token, String email, String password, String contactType) {
        Map<String, String> form = new HashMap<>();
        form.put("token", token);
        form.put("email", email);
        form.put("password", password);
        form.put("contactType", contactType);
        hybris(service.connectMemberCard(form), new ConnectMemberEvent());
    }

    public void submitMembershipUpgrade(Map<String, String> params) {
        hybris(service.membershipUpgrade(params), new MembershipUpgradeEvent());
    }

    public void requestReferralCode() {
        hybris(service.mgmDetails(), new MgmDetailsEvent());
    }

    /** A single sign-on token for the shop's web pages (blog, cart). */
    public void loadWineBlog() {
        hybris(service.generateSSOToken(), new SSOTokenResponseEvent());
    }

    // ---- history ----

    public void getOrderHistoryList(int page, String sortValue) {
        // Only the page and the sort vary; the "All" and "10" arguments are fixed.
        hybris(service.getOrderHistoryList(page, "All", sortValue, "10"), new OrderHistoryListResponseEvent());
    }

    public void getPointHistoryList(String sortValue) {
        hybris(service.getPointHistoryList(sortValue), new PointHistoryListResponseEvent());
    }

    public void loadStoreHistoryList(String sortValue) {
        hybris(service.getStoreHistoryList(sortValue), new StoreHistoryListResponseEvent());
    }

    // ---- products and search ----

    public void getProductDetail(String code) {
        // Uses its own ProductDetailCallback, given a null first argument, the code and false.
        enqueue(service.getProductDetail(code), new ProductDetailCallback(null, code, false));
    }

    /** background: a check that shows nothing unless it finds stock. */
    public void getStoreInventory(String code, boolean background) {
        StoreInventoryDetailResponseEvent event = new StoreInventoryDetailResponseEvent();
        // The code rides with the flag, so the subscriber knows which product a background reply
        // concerns.
        event.setBackground(background, code);
        hybris(service.getProductInventory(code), event);
    }

    public void requestProductReviews(String productCode, int page) {
        // Uses its own ProductReviewCallback, which gets the product code; the page is only sent
        // to the service.
        enqueue(service.getProductReview(productCode, page), new ProductReviewCallback(productCode));
    }

    /** Products for a keyword, by relevance. */
    public void searchProducts(String keyword) {
        // The keyword endpoint, distinct from the query endpoint that the other two overloads use.
        hybris(service.searchProduct(keyword), new ProductListResponseEvent());
    }

    /** One page of the products matching a query (keyword plus ":facet:value" filters). */
    public void searchProducts(String query, int page) {
        hybris(service.getProductList(query, page), new ProductListResponseEvent());
    }

    /** fromInsider: the results feed a carousel only, not a result list. */
    public void searchProducts(String query, boolean fromInsider) {
        ProductListResponseEvent event = new ProductListResponseEvent();
        event.setFromInsider(fromInsider);
        // The unpaged query call. Its reply shares the event type with the other overloads, and
        // the flag on the event is what sets it apart.
        hybris(service.getProductList(query), event);
    }

    public void searchByImage(Context context, List<MultipartBody.Part> parts) {
        wine(apiService.imageSearch(RequestParams.header, parts), new ImageSearchEvent());
    }

    /** The brand and hierarchy lists of the search page, each in its CMS order (null: default). */
    public void fetchBrands(String featuredBrandsOrder, String exclusiveBrandsOrder, String wineTypeOrder, String wineCountryOrder) {
        RequestParams params = new RequestParams();
        // All four orders travel in one request; each is put as given, null included.
        params.put("featuredBrandsOrder", featuredBrandsOrder).put("exclusiveBrandsOrder", exclusiveBrandsOrder)
                .put("wineTypeOrder", wineTypeOrder).put("wineCountryOrder", wineCountryOrder);
        wine(apiService.getSearchHierarchyList(RequestParams.header, params.build()), new SearchHierarchyResponseEvent());
    }

    /** The stores; with the user's position known, each with its distance, nearest first. */
    public void requestStoreList() {
        RequestParams params = new RequestParams();
        // The position is read at call time; without one, no coordinates are sent.
        if (AppState.currentLocation != null) {
            params.put("latitude", AppState.currentLocation.getLatitude()).put("longitude", AppState.currentLocation.getLongitude());
        }
        wine(apiService.getStoreLocatorList(RequestParams.header, params.build()), new StoreLocatorListResponseEvent());
    }

    public void requestStoreFilterList() {
        wine(apiService.getStoreLocatorFilterList(RequestParams.header, new RequestParams().build()), new StoreLocatorFilterListResponseEvent());
    }

    // ---- wish lists ("cellars") ----

    public void refreshWishlist() {
        hybris(service.getWishList(), new WishListEvent());
    }

    public void getWishlistEntries(String pk, int page, int pageSize) {
        // pk names the wish list; page and pageSize pass through unchanged.
        hybris(service.getWishListEntries(pk, page, pageSize), new WishListEntriesResponseEvent());
    }

    public void getRatedEntries() {
        hybris(service.getRatedEntries(), new GetRatedEntriesEvent());
    }

    public void fetchWishListProducts() {
        hybris(service.getAllWishListEntries(), new GetAllWishListEntriesEvent());
    }

    public void addProductToWishList(String productCode, String pk) {
        // The service takes pk first, the reverse of this method's parameter order.
        hybris(service.addProductToWishList(pk, productCode), new com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent());
    }

    public void deleteWishlist(String pk) {
        hybris(service.deleteWishList(pk), new DeleteWishListEvent());
    }

    public void deleteWishListProduct(String pk, String productCode) {
        // Uses its own DeleteWishListProductCallback, given the product code.
        enqueue(service.deleteProductFormWishList(pk, productCode), new DeleteWishListProductCallback(productCode));
    }

    /** The session cookie: the one Hawk holds is sent, the one a reply sets is kept there. */
    static class SessionCookieJar implements CookieJar {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Only the session cookie is looked at; other cookies are stored nowhere, so they are
            // not sent back later.
            for (Cookie cookie : cookies) {
                if (!SESSION_COOKIE.equals(cookie.name())) {
                    continue;
                }
                // a logout ends the session with an empty, already expired cookie
                if (cookie.value().isEmpty() || cookie.expiresAt() < System.currentTimeMillis()) {
                    // expiresAt is in epoch milliseconds, like currentTimeMillis, so a cookie that
                    // expired a second ago deletes the stored session.
                    Hawk.delete(SESSION_KEY);
                } else {
                    // A live value replaces any stored one, so the newest session wins.
                    Hawk.put(SESSION_KEY, cookie.value());
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Hawk is read on every request, so a session stored by an earlier process or an
            // earlier client instance is used at once.
            String session = Hawk.get(SESSION_KEY, null);
            // An empty stored value counts as no session, and no cookie is sent.
            if (session == null || session.isEmpty()) {
                return Collections.emptyList();
            }
            // The cookie is built for the request's own host with the root path, so it fits
            // whichever host the request goes to.
            return Collections.singletonList(new Cookie.Builder().name(SESSION_COOKIE).value(session)
                    .domain(url.host()).path("/").build());
        }
    }
}
