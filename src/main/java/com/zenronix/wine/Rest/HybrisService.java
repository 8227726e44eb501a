/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps one endpoint, given
 * as a path relative to the Retrofit base URL, to a Call whose body the converter turns into the
 * named response model. Nothing is sent until a caller gets an implementation from a Retrofit
 * instance and executes or enqueues the returned Call, and a Call can run only once. GET methods
 * carry arguments as query strings or path segments, @FormUrlEncoded POST methods send them as
 * form fields, and GetReceiptNumber replaces the base URL entirely. Several endpoints are reached
 * by more than one method, differing in which parameters they send or which model they parse.
 */
package com.zenronix.wine.Rest;

import com.zenronix.wine.Rest.Model.Response.AccumulativePointResponse;
import com.zenronix.wine.Rest.Model.Response.AddWishListResponse;
import com.zenronix.wine.Rest.Model.Response.AddressBookResponse;
import com.zenronix.wine.Rest.Model.Response.BarcodeResponse;
import com.zenronix.wine.Rest.Model.Response.BrandListResponse;
import com.zenronix.wine.Rest.Model.Response.CheckInviteCodeResponse;
import com.zenronix.wine.Rest.Model.Response.ConfigParametersResponse;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import com.zenronix.wine.Rest.Model.Response.CreateMGMWishlistResponse;
import com.zenronix.wine.Rest.Model.Response.CustomerReviewResponse;
import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;
import com.zenronix.wine.Rest.Model.Response.GetAllWishListEntriesResponse;
import com.zenronix.wine.Rest.Model.Response.GetRatedEntriesResponse;
import com.zenronix.wine.Rest.Model.Response.GetWishListEntriesByTokenDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.LanguageResponse;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.Rest.Model.Response.LogoutResponse;
import com.zenronix.wine.Rest.Model.Response.MemberPointsResponse;
import com.zenronix.wine.Rest.Model.Response.MgmDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.OneTimeSSOTokenResponse;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryDetailResponse;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.PointBalanceResponse;
import com.zenronix.wine.Rest.Model.Response.PointHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;
import com.zenronix.wine.Rest.Model.Response.ProductListResponse;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;
import com.zenronix.wine.Rest.Model.Response.ReceiptNumberResponse;
import com.zenronix.wine.Rest.Model.Response.RecommendedProdResponse;
import com.zenronix.wine.Rest.Model.Response.RegionDistrictsListResponse;
import com.zenronix.wine.Rest.Model.Response.RegistrationResponse;
import com.zenronix.wine.Rest.Model.Response.RequestOTPResponse;
import com.zenronix.wine.Rest.Model.Response.ResultCodeResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;
import com.zenronix.wine.Rest.Model.Response.SSOTokenResponse;
import com.zenronix.wine.Rest.Model.Response.SharePointResponse;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryDetailResponse;
import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;
import com.zenronix.wine.Rest.Model.Response.StoreInventoryResponse;
import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;
import com.zenronix.wine.Rest.Model.Response.StorePromotionEnrolmentResponse;
import com.zenronix.wine.Rest.Model.Response.Temp_Response;
import com.zenronix.wine.Rest.Model.Response.VerifyOTPResponse;
import com.zenronix.wine.Rest.Model.Response.WishListEntriesResponse;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations at run time, so a path or parameter
 * name here must match the server exactly; renaming a Java parameter changes nothing on the wire,
 * renaming an annotation value does.
 */
public interface HybrisService {

    @GET("hybris/customers/current/generateSSOToken")
    Call<SSOTokenResponse> generateSSOToken();

    @GET("hybris/customers/current/getAddressBook")
    Call<AddressBookResponse> getAddressBook();

    @GET("hybris/country/getCountryPrefix")
    Call<CountryCodeResponse> getCountryCode();

    @GET("hybris/brand/brandlist")
    Call<BrandListResponse> getBrandList();

    @GET("hybris/regionsdistrictslist")
    Call<RegionDistrictsListResponse> getRegionsDistrictsList();

    /**
     * The endpoint returns a bare JSON array, so the converter fills an ArrayList of
     * CouponResponse directly instead of a wrapper object.
     */
    @GET("hybris/customers/current/coupon")
    Call<ArrayList<CouponResponse>> getCouponList();

    /**
     * Also a bare array, parsed straight into the nested VoucherDataBean type.
     */
    @GET("hybris/egiftcard/getVoucherList")
    Call<ArrayList<EvoucherGiftResponse.VoucherDataBean>> getEvoucherList();

    @POST("hybris/customers/connectEshopper")
    Call<ReturnStringResponse> connectEShopper(@Query("memberNo") String memberNo);

    @GET("hybris/egiftcard/getBarcode")
    Call<BarcodeResponse> getBarcode(@Query("referenceNo") String referenceNo);

    @GET("hybris/cms/components/recommendedProd")
    Call<RecommendedProdResponse> getRecommendedProd();

    @GET("hybris/configParameters")
    Call<ConfigParametersResponse> configParameters();

    /**
     * page is an int and is sent as its decimal string; a null String argument is left out of the
     * URL, as Retrofit skips null query values.
     */
    @GET("hybris/orders/orderHistoryListing")
    Call<OrderHistoryListResponse> getOrderHistoryList(@Query("page") int page, @Query("showMode") String showMode, @Query("sortValue") String sortValue, @Query("pageSize") String pageSize);

    /**
     * Shares its path prefix with getStoreHistoryDetail; this form ends in a slash and sends only
     * sortValue.
     */
    @GET("hybris/orders/orderDetails/getPhysicalStoreOrder/")
    Call<StoreHistoryListResponse> getStoreHistoryList(@Query("sortValue") String sortValue);

    @GET("hybris/orders/pointHistoryListing")
    Call<ArrayList<PointHistoryListResponse>> getPointHistoryList(@Query("sortValue") String sortValue);

    /**
     * orderCode replaces the {orderCode} segment and is URL-encoded before it is inserted.
     */
    @GET("hybris/orders/orderDetails/{orderCode}")
    Call<OrderHistoryDetailResponse> getOrderHistoryDetail(@Path("orderCode") String orderCode);

    @GET("hybris/orders/orderDetails/getPhysicalStoreOrder/{orderNum}")
    Call<StoreHistoryDetailResponse> getStoreHistoryDetail(@Path("orderNum") String orderNum);

    @GET("hybris/customers/home/myAccount")
    Call<LoginResponse> getMyAccount();

    /**
     * POST with no parameters and an empty body, parsed into the same LoginResponse model as
     * getMyAccount.
     */
    @POST("hybris/customers/current/callMemberQuery")
    Call<LoginResponse> callMemberQuery();

    /**
     * The fixed refresh=false query is part of the relative URL, so every call sends it; otherwise
     * this is the same path as getMyAccount.
     */
    @GET("hybris/customers/home/myAccount?refresh=false")
    Call<LoginResponse> getMyAccountFalse();

    @GET("hybris/customers/getDatalayer")
    Call<LoginResponse> getDatalayer();

    @GET("hybris/customers/getRatedEntries")
    Call<GetRatedEntriesResponse> getRatedEntries();

    /**
     * Each map entry becomes one form field; a null key or value in the map makes Retrofit throw
     * when the request is built.
     */
    @FormUrlEncoded
    @POST("hybris/customers/register")
    Call<RegistrationResponse> registration(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("hybris/customers/current/login")
    Call<LoginResponse> login(@FieldMap Map<String, String> params);

    @GET("hybris/searchHierarchy/list")
    Call<ProductListResponse> getSearchHierarchy();

    /**
     * The trailing '?' in the path is harmless, since Retrofit appends the query parameters after
     * it.
     */
    @GET("hybris/products?")
    Call<ProductListResponse> getProductList(@Query("query") String query);

    /**
     * Overload of the single-argument form that also sends currentPage.
     */
    @GET("hybris/products?")
    Call<ProductListResponse> getProductList(@Query("query") String query,@Query("currentPage") int pageNo);


    @GET("hybris/wine/accumulativePoint")
    Call<AccumulativePointResponse> getAccumulativePoint(@Query("charityName") String charityName);

    @GET("hybris/customers/getWishListEntriesByToken")
    Call<GetWishListEntriesByTokenDetailsResponse> getWishListEntriesByToken(@Query("token") String token);

    /**
     * The fixed sort=relevance is sent alongside the caller's text, which goes out under the name
     * keyword even though the Java parameter is called query.
     */
    @GET("hybris/products?sort=relevance")
    Call<ProductListResponse> searchProduct(@Query("keyword") String query);

    @FormUrlEncoded
    @POST("hybris/customers/connectCard")
    Call<ResultCodeResponse> connectMemberCard(@FieldMap Map<String, String> params);

    /**
     * code is URL-encoded into the path; getProductInventory below uses the same code under a
     * different path.
     */
    @GET("hybris/products/dlProduct/{code}")
    Call<ProductDetailResponse> getProductDetail(@Path("code") String code);

    @GET("hybris/storeInventory/{code}")
    Call<StoreInventoryResponse> getProductInventory(@Path("code") String code);

    @GET("hybris/stores")
    Call<StoreLocatorListResponse> getStoreLocatorList();

    @GET("hybris/estamp/getEStampProductLandingPage")
    Call<EStampProductListResponse> getEstampProductList();

    @GET("hybris/customers/getInstoreOffers")
    Call<ArrayList<StoreFeatureOfferResponse>> storeFeature();


    /**
     * One of five methods posting to verifyOtp, each sending a different set of fields; booleans
     * go out as "true" or "false", and a null String field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifyOTPForRegstration(@Field("id") String id, @Field("purpose") String purpose, @Field("otp") String otp, @Field("otpId") String otpId, @Field("firstname") String firstName, @Field("lastname") String lastName, @Field("mobilePrefix") String mobilePrefix, @Field("mobile") String mobile, @Field("email") String email, @Field("password") String password, @Field("marketingOptOut") boolean marketingOptOut, @Field("memberUpgrade") boolean memberUpgrade, @Field("skipOtp") String skipOtp, @Field("mgm") String mgm);

    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifytOTP(@Field("id") String id, @Field("purpose") String purpose, @Field("otp") String otp, @Field("otpId") String otpId, @Field("memberUpgrade") boolean memberUpgrade);

    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifytOTP_new(@Field("id") String id, @Field("purpose") String purpose, @Field("otp") String otp, @Field("mobilePrefix") String mobilePrefix, @Field("memberUpgrade") boolean memberUpgrade);

    /**
     * Sends no otp field, unlike verifyOTPForRegstration, but adds date-of-birth and title fields.
     */
    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifyOTPForRegstrationNotnow(@Field("id") String id, @Field("purpose") String purpose, @Field("otpId") String otpId, @Field("firstname") String firstName, @Field("lastname") String lastName, @Field("mobilePrefix") String mobilePrefix, @Field("mobile") String mobile, @Field("email") String email, @Field("password") String password, @Field("marketingOptOut") boolean marketingOptOut, @Field("memberUpgrade") boolean memberUpgrade, @Field("skipOtp") String skipOtp, @Field("mgm") String mgm, @Field("yearOfBirth") String yearOfBirth, @Field("monthOfBirth") String monthOfBirth, @Field("dayOfBirth") String dayOfBirth, @Field("title") String title);

    /**
     * Sends neither otp nor mgm, and adds the address and district fields.
     */
    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifyOTPForRegstrationUpdateNotnow(@Field("id") String id, @Field("purpose") String purpose, @Field("otpId") String otpId, @Field("firstname") String firstName, @Field("lastname") String lastName, @Field("mobilePrefix") String mobilePrefix, @Field("mobile") String mobile, @Field("email") String email, @Field("password") String password, @Field("marketingOptOut") boolean marketingOptOut, @Field("memberUpgrade") boolean memberUpgrade, @Field("title") String title, @Field("monthOfBirth") String monthOfBirth, @Field("dayOfBirth") String dayOfBirth, @Field("address1") String address1, @Field("address2") String address2, @Field("address3") String address3, @Field("district") String district, @Field("skipOtp") String skipOtp);

    /**
     * The fullest variant: the otp, the address fields and mgm together.
     */
    @FormUrlEncoded
    @POST("hybris/customers/otp/verifyOtp")
    Call<VerifyOTPResponse> verifyOTPForRegstrationUpdate(@Field("id") String id, @Field("purpose") String purpose, @Field("otp") String otp, @Field("otpId") String otpId, @Field("firstname") String firstName, @Field("lastname") String lastName, @Field("mobilePrefix") String mobilePrefix, @Field("mobile") String mobile, @Field("email") String email, @Field("password") String password, @Field("marketingOptOut") boolean marketingOptOut, @Field("memberUpgrade") boolean memberUpgrade, @Field("title") String title, @Field("monthOfBirth") String monthOfBirth, @Field("dayOfBirth") String dayOfBirth, @Field("address1") String address1, @Field("address2") String address2, @Field("address3") String address3, @Field("district") String district, @Field("skipOtp") String skipOtp, @Field("mgm") String mgm);

    @GET("hybris/customers/current/mgmDetails")
    Call<MgmDetailsResponse> mgmDetails();

    /**
     * The path has no hybris/ segment, so it resolves directly under the base URL.
     */
    @FormUrlEncoded
    @POST("customers/current/logout")
    Call<LogoutResponse> logout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("hybris/customers/current/password")
    Call<ReturnStringResponse> changePassword(@FieldMap Map<String, String> params);

    /**
     * Same endpoint as validateSharePointByCard; the two differ only in sending mobile or
     * cardNumber.
     */
    @GET("hybris/customers/validateSharepoints")
    Call<ReturnStringResponse> validateSharePointByMobile(@Query("mobile") String mobile);

    @GET("hybris/customers/validateSharepoints")
    Call<ReturnStringResponse> validateSharePointByCard(@Query("cardNumber") String cardNumber);

    @FormUrlEncoded
    @POST("hybris/customers/sharepoints")
    Call<SharePointResponse> requestSharePoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("hybris/customers/checkInviteCode")
    Call<CheckInviteCodeResponse> checkInviteCode(@Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("hybris/customers/otp/generate")
    Call<RequestOTPResponse> requestOTP(@Field("id") String id, @Field("purpose") String purpose);

    @GET("hybris/customers/emailValidation")
    Call<ResultCodeResponse> emailValidationConnectCard(@Query("email") String email);

    @FormUrlEncoded
    @POST("hybris/customers/current/generateOneTimeSSOToken")
    Call<OneTimeSSOTokenResponse> generateOneTimeSSOToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("hybris/customers/current/profile")
    Call<ReturnStringResponse> editProfile(@FieldMap Map<String, String> params);

    /**
     * Form fields come from the map while id fills the {id} segment of the URL.
     */
    @FormUrlEncoded
    @POST("hybris/customers/current/editDeliveryAddress/{id}")
    Call<Temp_Response> editDeliveryAddress(@FieldMap Map<String, String> params, @Path("id") String id);

    @FormUrlEncoded
    @POST("hybris/customers/current/createDeliveryAddress")
    Call<Temp_Response> creditDeliveryAddress(@FieldMap Map<String, String> params);

    /**
     * DELETE with no body; the address is named only by the id in the path.
     */
    @DELETE("hybris/customers/current/deleteDeliveryAddress/{id}")
    Call<ReturnStringResponse> deteleDeliveryAddress(@Path("id") String id);

    @FormUrlEncoded
    @POST("hybris/customers/current/memberUpgrade")
    Call<ReturnStringResponse> membershipUpgrade(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("hybris/customers/setPreferenceLanguage")
    Call<LanguageResponse> setAppLanguage(@FieldMap Map<String, String> params);

    /**
     * A POST whose two arguments travel in the query string, leaving the body empty.
     */
    @POST("hybris/customers/setPassword")
    Call<ReturnStringResponse> setPassword(@Query("newPassword") String newPassword, @Query("passwordToken") String passwordToken);


    @GET("hybris/customers/current/pointBalance")
    Call<PointBalanceResponse> pointBalance();

    /**
     * The form field name is "Points" with a capital P, exactly as written here.
     */
    @FormUrlEncoded
    @POST("hybris/customers/pointDonation")
    Call<ResultCodeResponse> pointDonation(@Field("memberNumber") String memberNumber, @Field("Points") String points, @Field("charityName") String charityName);

    /**
     * Same endpoint as addWishList, but sends pk and codeVariant instead of wishlistName.
     */
    @POST("hybris/customers/addWishList")
    Call<AddWishListResponse> addProductToWishList(@Query("pk") String pk, @Query("codeVariant") String codeVariant);

    @GET("hybris/customers/getWishList")
    Call<ArrayList<RetrieveWishlistResponse>> getWishList();

    @POST("hybris/customers/shoppingListDelete")
    Call<ReturnStringResponse> deleteWishList(@Query("pk") String pk);

    @POST("hybris/customers/shoppingListChangeName")
    Call<ReturnStringResponse> editWishListName(@Query("pk") String pk, @Query("name") String name);

    /**
     * page and pageSize are ints, sent as decimal strings in the query.
     */
    @GET("hybris/customers/getWishListEntries")
    Call<WishListEntriesResponse> getWishListEntries(@Query("pk") String pk, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("hybris/customers/getAllWishListEntries")
    Call<GetAllWishListEntriesResponse> getAllWishListEntries();

    @POST("hybris/customers/shoppingListRemoveProduct")
    Call<ReturnStringResponse> deleteProductFormWishList(@Query("pk") String pk, @Query("codeVariant") String codeVariant);

    @FormUrlEncoded
    @POST("hybris/customers/createMGMWishlist")
    Call<CreateMGMWishlistResponse> createMGMWishlist(@Field("type") String type, @Field("code") String code, @Field("wishlistName") String wishlistName);

    @POST("hybris/customers/addWishList")
    Call<AddWishListResponse> addWishList(@Query("wishlistName") String wishlistName);

    @FormUrlEncoded
    @POST("hybris/customers/getMemberPoints")
    Call<MemberPointsResponse> getMemberPoints(@Field("memberNumber") String memberNumber);

    /**
     * As with getProductList, the trailing '?' is followed by the offerId query parameter.
     */
    @GET("hybris/customers/getOfferStoreList?")
    Call<StoreInventoryResponse> getOfferStoreList(@Query("offerId") String offerId);

    @FormUrlEncoded
    @POST("hybris/egiftcard/transferVoucher")
    Call<ReturnStringResponse> transferVoucher(@FieldMap Map<String, String> params);

    @GET("hybris/products/getCustomerReviewsByProduct")
    Call<CustomerReviewResponse> getCustomerReviewsByProduct(@Query("productCode") String productCode);

    /**
     * Same endpoint as getCustomerReviewsByProduct, but adds currentPage and parses into
     * ProductReviewResponse instead.
     */
    @GET("hybris/products/getCustomerReviewsByProduct")
    Call<ProductReviewResponse> getProductReview(@Query("productCode") String productCode,@Query("currentPage") int pageNo);

    @FormUrlEncoded
    @POST("hybris/storePromotionEnrolment")
    Call<StorePromotionEnrolmentResponse> getStorePromotionEnrolment(@Field("storeId") String storeId);

    @POST
    Call<ReceiptNumberResponse> GetReceiptNumber(@Url String url, @Header("Authorization") String authorization,
                                                 @Body RequestBody body);

}
