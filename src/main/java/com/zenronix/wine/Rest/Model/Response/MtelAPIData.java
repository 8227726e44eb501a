/*
 * Gathers the payload shapes of many unrelated server replies in one object: content posts and
 * blocks, store locator lists and filters, search hierarchy groups, preference questions, inbox
 * items, banners, schedules, offers and member details. Gson fills only the fields whose keys
 * appear in a given reply, so which getters carry meaning depends on which call produced the
 * object. Fields with an initializer keep it when their key is missing, letting callers test for
 * "", -1 or an empty list, while fields without one stay null. Getters return the stored
 * references themselves, and setters replace them without copying.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Model.Banner;
import com.zenronix.wine.Model.GroupListItemModel;
import com.zenronix.wine.Model.ProductListItemModel;
import com.zenronix.wine.Model.promotion.storecampaign.RegionStoreGeofence;
import com.zenronix.wine.Rest.Model.MgmRegisterCompleteItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MtelAPIData {
    /**
     * The public String fields here have no initializer, so unlike the private "" defaults below
     * they are null whenever a reply omits their key.
     */
    public String myCellarPosition;
    public String description;
    public String landingTarget;
    public String landingCode;
    public String shareUrl;
    public String coverImage;
    public String endDate;
    public String startDate;
    public String title;
    public String detailTitle;
    public String type;

    /**
     * Primitive, so a reply without this key reads as false through isActive, the same as an
     * explicit false.
     */
    private boolean active;
    private String name;
    private String hybrisCharityName;
    private List<StoreFeaturesResponse.StoreFeaturesBean> storeFeatures = new ArrayList<>();
    /**
     * The "" defaults on these strings let callers use string methods without a null check when
     * the key is absent; an explicit JSON null still overwrites the default with null.
     */
    private String label = "";
    private String image = "";
    private String alertMessage = "";
    private String keyword = "";
    private String annotation = "";
    /**
     * -1 marks a value the reply did not send; id, updatedAt, size, rowsAffected and totalRecords
     * use the same marker, so for example getId() == -1 tells a missing id from a real 0.
     */
    private int annotationChoice = -1;
    private String original = "";
    private int id = -1;
    /**
     * Typed int like the other counters, so a JSON number outside the int range, such as
     * 3000000000, makes Gson fail the whole parse instead of truncating it.
     */
    private int updatedAt = -1;
    private String iconKey = "";
    /**
     * detailContent, videoUrl and logoImage have no default and stay null when omitted.
     */
    private String detailContent;
    private String videoUrl;
    private String logoImage;
    private String shareLink = "";
    /**
     * The three error fields are typed Object, so Gson picks the Java type from the JSON value: a
     * String for text, a Double for any number (404 arrives as 404.0), a Map for an object and a
     * List for an array. Callers must check the type before casting.
     */
    private Object aswErrorCode = null;
    private Object hybrisErrorCode = null;
    private Object hybrisMessage = null;
    private String qrCode = "";
    private ArrayList<GroupListItemModel> groups = new ArrayList<>();
    /**
     * No initializer, so getStoreGeofences returns null rather than an empty list when a reply
     * lacks this key.
     */
    private List<RegionStoreGeofence> storeList;

    @SerializedName("banner")
    private String banner;

    @SerializedName("header")
    private String header;

    @SerializedName("subheader")
    private String subheader;

    @SerializedName("validUntilDateRemark")
    private String validUntilDateRemark;

    /**
     * The two mgm lists have no default, so each is null until a reply carries its key or its
     * setter runs.
     */
    @SerializedName("mgmstepVOList")
    private List<MgmstepVOListItem> mgmstepVOList;

    @SerializedName("mgmthankYouList")
    private List<MgmRegisterCompleteItem> mgmthankYouList;

    //gift ideas new
    public ArrayList<GiftIdeasNewResponse.GiftIdeasNewResponseItem> items = new ArrayList<>();
    /**
     * One entry of the schedule list; its getters return the raw fields, so sections is null and
     * isActive false when omitted. Being a non-static inner class, code that builds one directly
     * needs an enclosing instance, as in data.new Schedule().
     */
    public class Schedule {
        public boolean isActive;
        public ArrayList<Sections> sections;
        public String displayText;
        public String image;
        public String startDate;
        public String endDate;

        public String getDisplayText() {
            return displayText;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getImage() {
            return image;
        }

        public ArrayList<Sections> getSections() {
            return sections;
        }

        public String getStartDate() {
            return startDate;
        }

        public boolean isActive() {
            return isActive;
        }
    }

    public ArrayList<Schedule> schedule = new ArrayList<>();

    /**
     * Read through getBanner, whose name does not match this field.
     */
    public ArrayList<Banner> banners = new ArrayList<>();
    /**
     * isos holds the nested filter tree, and its innermost district type is the same one the flat
     * districts list below uses.
     */
    private List<StoreLocatorFilterListResponse.IsosBean> isos = new ArrayList<>();
    private List<StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean> districts = new ArrayList<>();
    private String offerId = "";
    private String offerNumber = "";
    private String campaignId = "";
    /**
     * Starts at 0 rather than -1, so getInboxCount reads a missing count as no unread items.
     */
    private int unreadCount = 0;
    private ArrayList<ContentListResponse.PostsBean> posts = new ArrayList<>();
    public int totalRecords = -1;

    /**
     * Key and description pair held in Schedule.sections; both are null when omitted.
     */
    public class Sections {
        public String key;
        public String description;

        public String getDescription() {
            return description;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Lists from here down start empty, so a reply that omits one yields an empty list, though a
     * setter given null replaces it with null.
     */
    public ArrayList<AppConfigResponse.AppConfigs> appConfigs = new ArrayList<>();
    public ArrayList<ContentListResponse.ContentBlockGroups> contentBlockGroups = new ArrayList<>();
    public List<GiftIdeasResponse.ComponentsBean> components = new ArrayList<>();
    public ArrayList<StaticContentResponse.StaticContents> staticContents = new ArrayList<>();
    public List<AppMessageListResponse.DataBean.AppMessagesBean> appMessages = new ArrayList<>();
    private int size = -1;

    //preferences
    public ArrayList<PreferenceQuestionResponse.PrefQuestions> prefQuestions = new ArrayList<>();
    public String memberId = "";

    private ArrayList<ProductListItemModel> products = new ArrayList<>();

    private int rowsAffected = -1;

    public ArrayList<InboxListResponse.InboxsBean> inboxs = new ArrayList<>();

    // Store locator
    public ArrayList<StoreLocatorListResponse.Stores> stores = new ArrayList<>();

    // Search hierarchy
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> COUNTRY = new ArrayList<>();
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> TYPE = new ArrayList<>();
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> BRAND = new ArrayList<>();
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> BRAND_EXCLUSIVE = new ArrayList<>();
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> BRAND_FEATURED = new ArrayList<>();
    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> FILTER = new ArrayList<>();

    /**
     * Each ResultProducts element pairs a product code with a score; both lists have setters that
     * store the caller's list itself.
     */
    public ArrayList<ResultProducts> firstResultProducts = new ArrayList<>();
    public ArrayList<ResultProducts> secondResultProducts = new ArrayList<>();

    // Insider Static Info
    public ArrayList<InsiderStaticInfoTab> brandTabs = new ArrayList<>();
    /**
     * These tab lists start empty and have getters only.
     */
    public ArrayList<InsiderStaticInfoTab> productHierarchyTabs = new ArrayList<>();
    public ArrayList<InsiderStaticInfoTab> couponVoucherTabs = new ArrayList<>();
    public ArrayList<InsiderStaticInfoTab> orderHistoryTabs = new ArrayList<>();
    public ArrayList<InsiderStaticInfoTab> moreSectionMenus = new ArrayList<>();
    public ArrayList<InsiderStaticInfoTab> accountFeatureLayoutItems = new ArrayList<>();

    /**
     * Gson calls this no-argument constructor when it builds the object, so every field
     * initializer above has run before JSON values are assigned, and keys missing from the reply
     * leave those defaults in place.
     */
    public MtelAPIData() {
    }

    public ArrayList<InsiderStaticInfoTab> getAccountFeatureLayoutItems() {
        return accountFeatureLayoutItems;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAnnotation() {
        return annotation;
    }

    public int getAnnotationChoice() {
        return annotationChoice;
    }

    public ArrayList<AppConfigResponse.AppConfigs> getAppConfigs() {
        return appConfigs;
    }

    public List<AppMessageListResponse.DataBean.AppMessagesBean> getAppMessages() {
        return appMessages;
    }

    public Object getAswErrorCode() {
        return aswErrorCode;
    }

    /**
     * Returns the banners list, not the banner String that setBanner writes.
     */
    public ArrayList<Banner> getBanner() {
        return banners;
    }

    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> getBrand() {
        return BRAND;
    }

    public ArrayList<InsiderStaticInfoTab> getBrandTabs() {
        return brandTabs;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public List<GiftIdeasResponse.ComponentsBean> getComponents() {
        return components;
    }

    public ArrayList<ContentListResponse.ContentBlockGroups> getContentBlockGroups() {
        return contentBlockGroups;
    }

    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> getCountry() {
        return COUNTRY;
    }

    public ArrayList<InsiderStaticInfoTab> getCouponVoucherTabs() {
        return couponVoucherTabs;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public List<StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean> getDistricts() {
        return districts;
    }

    public String getEndDate() {
        return endDate;
    }

    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> getFILTER() {
        return FILTER;
    }

    public ArrayList<ResultProducts> getFirstResultProducts() {
        return firstResultProducts;
    }

    /**
     * Returns the public items list.
     */
    public ArrayList<GiftIdeasNewResponse.GiftIdeasNewResponseItem> getGiftIdeasNewResponsesItems() {
        return items;
    }

    public ArrayList<GroupListItemModel> getGroups() {
        return groups;
    }

    public String getHeader() {
        return header;
    }

    public String getHybrisCharityName() {
        return hybrisCharityName;
    }

    public Object getHybrisErrorCode() {
        return hybrisErrorCode;
    }

    public Object getHybrisMessage() {
        return hybrisMessage;
    }

    public String getIconKey() {
        return iconKey;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns unreadCount, which defaults to 0.
     */
    public int getInboxCount() {
        return unreadCount;
    }

    public ArrayList<InboxListResponse.InboxsBean> getInboxs() {
        return inboxs;
    }

    public List<StoreLocatorFilterListResponse.IsosBean> getIsos() {
        return isos;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLabel() {
        return label;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public String getLandingTarget() {
        return landingTarget;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getMemberId() {
        return memberId;
    }

    public List<MgmstepVOListItem> getMgmstepVOList() {
        return mgmstepVOList;
    }

    public List<MgmRegisterCompleteItem> getMgmthankYouList() {
        return mgmthankYouList;
    }

    public ArrayList<InsiderStaticInfoTab> getMoreSectionMenus() {
        return moreSectionMenus;
    }

    public String getMyCellarPosition() {
        return myCellarPosition;
    }

    public String getName() {
        return name;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferNumber() {
        return offerNumber;
    }

    public ArrayList<InsiderStaticInfoTab> getOrderHistoryTabs() {
        return orderHistoryTabs;
    }

    public String getOriginal() {
        return original;
    }

    public ArrayList<ContentListResponse.PostsBean> getPosts() {
        return posts;
    }

    public ArrayList<PreferenceQuestionResponse.PrefQuestions> getPrefQuestions() {
        return prefQuestions;
    }

    public ArrayList<InsiderStaticInfoTab> getProductHierarchyTabs() {
        return productHierarchyTabs;
    }

    public ArrayList<ProductListItemModel> getProducts() {
        return products;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getRowsAffected() {
        return rowsAffected;
    }

    public ArrayList<Schedule> getSchedule() {
        return schedule;
    }

    public ArrayList<ResultProducts> getSecondResultProducts() {
        return secondResultProducts;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSize() {
        return size;
    }

    public String getStartDate() {
        return startDate;
    }

    public ArrayList<StaticContentResponse.StaticContents> getStaticContents() {
        return staticContents;
    }

    public List<StoreFeaturesResponse.StoreFeaturesBean> getStoreFeatures() {
        return storeFeatures;
    }

    /**
     * Returns storeList, null when the reply had no such key.
     */
    public List<RegionStoreGeofence> getStoreGeofences() {
        return storeList;
    }

    public ArrayList<StoreLocatorListResponse.Stores> getStores() {
        return stores;
    }

    public String getSubheader() {
        return subheader;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> getType() {
        return TYPE;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public String getValidUntilDateRemark() {
        return validUntilDateRemark;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getBrand, and passing null makes getBrand return null. The other list setters behave the
     * same way.
     */
    public void setBrand(ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> BRAND) {
        this.BRAND = BRAND;
    }

    public void setComponents(List<GiftIdeasResponse.ComponentsBean> components) {
        this.components = components;
    }

    public void setCountry(ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public void setFILTER(ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> FILTER) {
        this.FILTER = FILTER;
    }

    public void setFirstResultProducts(ArrayList<ResultProducts> firstResultProducts) {
        this.firstResultProducts = firstResultProducts;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setInboxs(ArrayList<InboxListResponse.InboxsBean> inboxs) {
        this.inboxs = inboxs;
    }

    public void setIsos(List<StoreLocatorFilterListResponse.IsosBean> isos) {
        this.isos = isos;
    }

    public void setMgmstepVOList(List<MgmstepVOListItem> mgmstepVOList) {
        this.mgmstepVOList = mgmstepVOList;
    }

    public void setMgmthankYouList(List<MgmRegisterCompleteItem> mgmthankYouList) {
        this.mgmthankYouList = mgmthankYouList;
    }

    public void setProducts(ArrayList<ProductListItemModel> products) {
        this.products = products;
    }

    public void setSecondResultProducts(ArrayList<ResultProducts> secondResultProducts) {
        this.secondResultProducts = secondResultProducts;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSubheader(String subheader) {
        this.subheader = subheader;
    }

    public void setType(ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> TYPE) {
        this.TYPE = TYPE;
    }

    public void setValidUntilDateRemark(String validUntilDateRemark) {
        this.validUntilDateRemark = validUntilDateRemark;
    }

    /**
     * Pairs a product code with a boxed Double score, so a missing score is null and unboxing it
     * into a double throws NullPointerException. Non-static, so direct construction needs an
     * enclosing instance: data.new ResultProducts().
     */
    public class ResultProducts {
        public String productCode;
        public Double score;

        public String getProductCode() {
            return productCode;
        }

        public Double getScore() {
            return score;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    };
}
