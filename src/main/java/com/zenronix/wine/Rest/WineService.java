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

import m.Multipart;
import m.RequestPayload;

import q.b0.Body;
import q.b0.Get;
import q.b0.Header;
import q.b0.MultipartRequest;
import q.b0.PartField;
import q.b0.Post;
import q.b0.Query;
import q.ApiCall;

/**
 * Each method declares one backend endpoint and returns an ApiCall typed to its response. All but
 * visionImageSearch take the X-Content-IV header value as the first parameter. Most send one
 * RequestPayload body, so new request fields go into that payload rather than becoming new
 * parameters here.
 */
public interface WineService{

    /**
     * Named as a getter but sent as POST, like most reads here, because the input travels in the
     * RequestPayload body.
     */
    @Post("appConfig/list")
    ApiCall<AppConfigResponse> getAppConfig(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * One of only two GET calls. The platform goes as a query parameter instead of inside a
     * payload.
     */
    @Get("appIcon/list")
    ApiCall<AppIconResponse> getAppIcon(@Header("X-Content-IV") String contentIv, @Query("platform") String platform);

    @Post("banner/list")
    ApiCall<BannerListResponse> getBannerList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("contentBlock/list")
    ApiCall<ContentListResponse> getContentBlockist(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * Sends no body and no query, only the X-Content-IV header.
     */
    @Get("adobePush/storeList")
    ApiCall<GeofenceStoreListResponse> getGeofenceStoreList(@Header("X-Content-IV") String contentIv);

    @Post("store/getPromotionMapping")
    ApiCall<StorePromotionMappingResponse> getPromotionMapping(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("store/list")
    ApiCall<StoreLocatorListResponse> getStoreLocatorList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("store/locationCode/list")
    ApiCall<StoreLocatorFilterListResponse> getStoreLocatorFilterList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * The reply is an EmptyResponse, so callers learn only whether the check-in succeeded, not any
     * returned data.
     */
    @Post("checkIn/post")
    ApiCall<EmptyResponse> getStoreCheckIn(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("searchHierarchy/list")
    ApiCall<SearchHierarchyResponse> getSearchHierarchyList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("storeFeature/list")
    ApiCall<StoreFeaturesResponse> getStoreFeature(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("staticContent/list")
    ApiCall<StaticContentResponse> getStaticContent(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("socialSharing/getShareLink")
    ApiCall<ShareLinkResponse> getShareLink(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("mgm/get")
    ApiCall<CmsMgmConfigResponse> getMgm(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("appMessage/list")
    ApiCall<AppMessageListResponse> getAppMessageList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("preference/question/list")
    ApiCall<PreferenceQuestionResponse> getPreferenceQuestion(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("preference/answer")
    ApiCall<PreferenceAnswerResponse> setPreferenceAnswer(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("contentBlock/post/detail")
    ApiCall<PostDetailResponse> getPostDetail(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	/**
	 * Register and deregister take the same payload type and both return EmptyResponse; only the
	 * path differs.
	 */
	@Post("notify/token/register")
    ApiCall<EmptyResponse> regPushToken(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("notify/token/deregister")
    ApiCall<EmptyResponse> deregPushToken(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	/**
	 * Although named as a getter, this posts to device/register, and the device ID comes back in
	 * DeviceIDResponse.
	 */
	@Post("device/register")
    ApiCall<DeviceIDResponse> getDeviceID(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

	@Post("InsiderStaticInfo/aggregated/list")
    ApiCall<InsiderStaticInfoResponse> getInsiderStaticInfo(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("contentBlock/wineCarousel")
    ApiCall<WineCarouselResponse> getWineCarousel(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("contentBlock/wineBlog")
    ApiCall<WineBlogResponse> getWineBlog(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("contentBlock/pageForInsider")
    ApiCall<GiftIdeasNewResponse> getGiftIdeas(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("inbox/count/unread")
    ApiCall<InboxCountResponse> getInboxCount(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("inbox/list/paginated")
    ApiCall<InboxListResponse> getInboxList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("inbox/detail")
    ApiCall<InboxDetailResponse> getInboxDetail(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * Delete and update share UpdateInboxListResponse, so one handler can read either result.
     */
    @Post("inbox/delete")
    ApiCall<UpdateInboxListResponse> deleteInboxList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("inbox/update")
    ApiCall<UpdateInboxListResponse> updateInboxList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("qrCode/generate")
    ApiCall<QrCodeGenerateResponse> generateQrCode(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("qrCode/validate")
    ApiCall<QrCodeValidateResponse> qrCodeValidate(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("itemRedemption/group/list")
    ApiCall<ItemRedemptionGroupListResponse> requestGroupList(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * Shares RequestButtonResponse with requestButton_pointDonation; only the path tells the two
     * calls apart.
     */
    @Post("itemRedemption/button/get")
    ApiCall<RequestButtonResponse> requestButton(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    @Post("itemRedemption/product/list")
    ApiCall<GroupListItemResponse> requestGroupListItem(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * The only call without the X-Content-IV header. The form is sent as multipart, with each
     * Multipart.Part as one field.
     */
    @MultipartRequest
    @Post("productImage/visionProductSearch/productCode")
    ApiCall<VisionImageSearchResponse> visionImageSearch(@PartField List<Multipart.Part> parts);

    /**
     * Sends the same multipart form shape as visionImageSearch, but this endpoint also carries the
     * X-Content-IV header.
     */
    @MultipartRequest
    @Post("productImage/search")
    ApiCall<ImageSearchResponse> imageSearch(@Header("X-Content-IV") String contentIv, @PartField List<Multipart.Part> parts);

    @Post("pointDonation/detail")
    ApiCall<PointDonationDetailResponse> getPointDonationDetail(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);

    /**
     * Returns the same RequestButtonResponse type as requestButton, posted to the point donation
     * path.
     */
    @Post("pointDonation/button/get")
    ApiCall<RequestButtonResponse> requestButton_pointDonation(@Header("X-Content-IV") String contentIv, @Body RequestPayload requestPayload);
}
