/*
 * Retrofit builds the implementation of this interface, and each method returns an unexecuted Call
 * that runs when execute or enqueue is called. A Call runs only once, and clone makes a fresh copy
 * for a retry. Paths have no leading slash, so Retrofit resolves them under the base URL's path:
 * with a base path of /v1/, inbox/detail becomes /v1/inbox/detail, while a leading slash would
 * drop /v1/. A null contentIv makes Retrofit leave the X-Content-IV header out of the request
 * rather than send it empty. Response types are named per endpoint, and several are shared between
 * calls.
 */
package com.zenronix.wine.Rest;

import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.AppIconResponse;
import com.zenronix.wine.Rest.Model.Response.AppMessageListResponse;
import com.zenronix.wine.Rest.Model.Response.BannerListResponse;
import com.zenronix.wine.Rest.Model.Response.CmsMgmConfigResponse;
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;
import com.zenronix.wine.Rest.Model.Response.DeviceIDResponse;
import com.zenronix.wine.Rest.Model.Response.EmptyResponse;
import com.zenronix.wine.Rest.Model.Response.GeofenceStoreListResponse;
import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;
import com.zenronix.wine.Rest.Model.Response.GroupListItemResponse;
import com.zenronix.wine.Rest.Model.Response.ImageSearchResponse;
import com.zenronix.wine.Rest.Model.Response.InboxCountResponse;
import com.zenronix.wine.Rest.Model.Response.InboxDetailResponse;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoResponse;
import com.zenronix.wine.Rest.Model.Response.ItemRedemptionGroupListResponse;
import com.zenronix.wine.Rest.Model.Response.PointDonationDetailResponse;
import com.zenronix.wine.Rest.Model.Response.PostDetailResponse;
import com.zenronix.wine.Rest.Model.Response.PreferenceAnswerResponse;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import com.zenronix.wine.Rest.Model.Response.QrCodeGenerateResponse;
import com.zenronix.wine.Rest.Model.Response.QrCodeValidateResponse;
import com.zenronix.wine.Rest.Model.Response.RequestButtonResponse;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;
import com.zenronix.wine.Rest.Model.Response.ShareLinkResponse;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;
import com.zenronix.wine.Rest.Model.Response.StoreFeaturesResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import com.zenronix.wine.Rest.Model.Response.StorePromotionMappingResponse;
import com.zenronix.wine.Rest.Model.Response.UpdateInboxListResponse;
import com.zenronix.wine.Rest.Model.Response.VisionImageSearchResponse;
import com.zenronix.wine.Rest.Model.Response.WineBlogResponse;
import com.zenronix.wine.Rest.Model.Response.WineCarouselResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each method declares one backend endpoint and returns a Call typed to its response. All but
 * visionImageSearch take the X-Content-IV header value as the first parameter. Most send one
 * RequestBody body, so new request fields go into that payload rather than becoming new
 * parameters here.
 */
public interface WineService{

    /**
     * Named as a getter but sent as POST, like most reads here, because the input travels in the
     * RequestBody body.
     */
    @POST("appConfig/list")
    Call<AppConfigResponse> getAppConfig(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * This is the only call with a query string. Retrofit URL-encodes platform and appends it as
     * ?platform=value, and it drops the parameter entirely when platform is null.
     */
    @GET("appIcon/list")
    Call<AppIconResponse> getAppIcon(@Header("X-Content-IV") String contentIv, @Query("platform") String platform);

    @POST("banner/list")
    Call<BannerListResponse> getBannerList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("contentBlock/list")
    Call<ContentListResponse> getContentBlockist(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * There is no body and no query, so every call asks for the same URL, and only the header
     * value can differ.
     */
    @GET("adobePush/storeList")
    Call<GeofenceStoreListResponse> getGeofenceStoreList(@Header("X-Content-IV") String contentIv);

    @POST("store/getPromotionMapping")
    Call<StorePromotionMappingResponse> getPromotionMapping(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * Both store lists post a RequestBody. This one returns StoreLocatorListResponse from
     * store/list, while the next returns StoreLocatorFilterListResponse from
     * store/locationCode/list.
     */
    @POST("store/list")
    Call<StoreLocatorListResponse> getStoreLocatorList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("store/locationCode/list")
    Call<StoreLocatorFilterListResponse> getStoreLocatorFilterList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * Despite the get prefix this posts a check-in. Its reply type, EmptyResponse, is the same one
     * the push-token register and deregister calls use.
     */
    @POST("checkIn/post")
    Call<EmptyResponse> getStoreCheckIn(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("searchHierarchy/list")
    Call<SearchHierarchyResponse> getSearchHierarchyList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("storeFeature/list")
    Call<StoreFeaturesResponse> getStoreFeature(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("staticContent/list")
    Call<StaticContentResponse> getStaticContent(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("socialSharing/getShareLink")
    Call<ShareLinkResponse> getShareLink(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	/**
	 * CmsMgmConfigResponse is the type CmsMgmConfigEvent holds, so a reply from mgm/get fits that
	 * event directly.
	 */
	@POST("mgm/get")
    Call<CmsMgmConfigResponse> getMgm(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("appMessage/list")
    Call<AppMessageListResponse> getAppMessageList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("preference/question/list")
    Call<PreferenceQuestionResponse> getPreferenceQuestion(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	/**
	 * Unlike its neighbour getPreferenceQuestion, this writes data, but it follows the same header
	 * and RequestBody convention.
	 */
	@POST("preference/answer")
    Call<PreferenceAnswerResponse> setPreferenceAnswer(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("contentBlock/post/detail")
    Call<PostDetailResponse> getPostDetail(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	/**
	 * Register and deregister differ only in path and share EmptyResponse, so the RequestBody
	 * payload alone tells the server which token is meant.
	 */
	@POST("notify/token/register")
    Call<EmptyResponse> regPushToken(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("notify/token/deregister")
    Call<EmptyResponse> deregPushToken(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	/**
	 * Named as a getter but posted to device/register. It returns the DeviceIDResponse type that
	 * DeviceIDResponseEvent holds.
	 */
	@POST("device/register")
    Call<DeviceIDResponse> getDeviceID(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

	@POST("InsiderStaticInfo/aggregated/list")
    Call<InsiderStaticInfoResponse> getInsiderStaticInfo(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("contentBlock/wineCarousel")
    Call<WineCarouselResponse> getWineCarousel(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("contentBlock/wineBlog")
    Call<WineBlogResponse> getWineBlog(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("contentBlock/pageForInsider")
    Call<GiftIdeasNewResponse> getGiftIdeas(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * Returns only the unread count. The inbox/list/paginated call below has no page parameters,
     * so its paging values must travel inside the RequestBody.
     */
    @POST("inbox/count/unread")
    Call<InboxCountResponse> getInboxCount(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("inbox/list/paginated")
    Call<InboxListResponse> getInboxList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("inbox/detail")
    Call<InboxDetailResponse> getInboxDetail(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * Delete and update both return UpdateInboxListResponse, the type DeleteInboxEvent holds, so
     * one reply type serves either call.
     */
    @POST("inbox/delete")
    Call<UpdateInboxListResponse> deleteInboxList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("inbox/update")
    Call<UpdateInboxListResponse> updateInboxList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * QrCodeGenerateResponse is the type BurnPointQrCodeGenerateEvent reads and writes through its
     * overridden getter and setter.
     */
    @POST("qrCode/generate")
    Call<QrCodeGenerateResponse> generateQrCode(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("qrCode/validate")
    Call<QrCodeValidateResponse> qrCodeValidate(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * The three itemRedemption calls share one path prefix. Group list, button and product list
     * each post their own RequestBody and return separate response types.
     */
    @POST("itemRedemption/group/list")
    Call<ItemRedemptionGroupListResponse> requestGroupList(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * Shares RequestButtonResponse with requestButton_pointDonation. Only the path differs,
     * itemRedemption/button/get here and pointDonation/button/get there.
     */
    @POST("itemRedemption/button/get")
    Call<RequestButtonResponse> requestButton(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("itemRedemption/product/list")
    Call<GroupListItemResponse> requestGroupListItem(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    /**
     * The only call without the X-Content-IV header. The form is sent as multipart, with each
     * MultipartBody.Part as one field.
     */
    @Multipart
    @POST("productImage/visionProductSearch/productCode")
    Call<VisionImageSearchResponse> visionImageSearch(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("productImage/search")
    Call<ImageSearchResponse> imageSearch(@Header("X-Content-IV") String contentIv, @Part List<MultipartBody.Part> parts);

    /**
     * Reads point donation details. The paired pointDonation/button/get call returns
     * RequestButtonResponse, the same type requestButton returns.
     */
    @POST("pointDonation/detail")
    Call<PointDonationDetailResponse> getPointDonationDetail(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);

    @POST("pointDonation/button/get")
    Call<RequestButtonResponse> requestButton_pointDonation(@Header("X-Content-IV") String contentIv, @Body RequestBody requestPayload);
}
