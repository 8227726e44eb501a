/*
 * Holds one product's detail record as a mutable bean that extends BaseStatus. It pairs scalar
 * fields with getters and setters, and adds static nested beans for price, old price, images,
 * promotion badge, stock status and variant options. Most accessors return their field unchanged.
 * A few derive values: the brand-name getters turn null or empty into "", getIsEStoreOnlyPrice
 * turns a null Boolean into false, and the ForGA getters prefer values from the nested
 * GtmVPProductDataBean over the top-level fields. getFirebasePrice and getFirebaseCurrencyIso read
 * through the PriceBean held in price, so both depend on that field being set.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so every object field starts null and every primitive starts at
 * false or 0 until a setter or direct write changes it. Callers that read the plain getters must
 * be ready for null; only the getters that apply a fallback are safe to chain on.
 */
public class ProductDetailResponse
    extends BaseStatus {

    private boolean            newProduct;
    private String             wineRating1;
    private String             ricePolishingRatio;
    /**
     * This is a primitive int, so a record that never sets it reads 0 rather than null. A caller
     * cannot tell "not provided" from an actual zero.
     */
    private int                maxOrderQuality;
    private int                numberOfReviews;
    private String             wineRating3;
    private String             brandNameZh;
    private boolean            purchasable;
    private String             wineRating5;
    private String             sweetness;
    private String             productDescEn;
    private boolean            zoomDisabled;
    private String             vintageLabel;
    private String             description;
    private String             countryIsoCode;
    private String             wineRating2;
    private String             wineRating4;
    private String             wineRating6;
    private String             igcBrandName;
    /**
     * This is a boxed Boolean rather than boolean, so it can hold three states: true, false or
     * null. getIsEStoreOnlyPrice folds null into false for callers.
     */
    private Boolean            isEStoreOnlyPrice;
    private boolean            hasCorporateOffer;
    private String             summary;
    private String             foodMatch;
    /**
     * This list is stored and returned by reference with no copy. A caller that edits the returned
     * list changes this bean's contents.
     */
    private List<String>       gtmPromotionTags;
    private String             url;
    private String             categoryPath;
    private String             variantType;
    /**
     * getFirebasePrice and getFirebaseCurrencyIso check this field for null before reaching into
     * it. Other callers of getPrice get the raw reference and must do the same check.
     */
    private PriceBean          price;
    private String             productDescZh;
    private String             colorDesc;
    private String             sakeStyle;
    private String             name;
    private String             tastingNote;
    private boolean            tprPriceFlag;
    private String             area;
    private boolean            bestSeller;
    private boolean            igcNewProduct;
    private int                variantsNumber;
    private String             brandNameEn;
    private boolean            buyersPick;
    private String             promotionMemberPrice;
    private boolean            hasPromotionMemberPrice;
    private boolean            isSakeProduct;
    private boolean            prohibitDiscount;
    private boolean            onlineOnly;
    private String             body;
    private String             code;
    private String             baseProductCode;
    private String             region;
    private String             country;
    private String             gtmBrandName;
    private String             gtmProductName;
    private String             gtmProdType;
    private PromotionBadgeData promotionBadgeData;
    private List<ImagesBean>   images;
    /**
     * This field is public as well as having an accessor pair, so code can replace the list
     * without going through setCategoriesName.
     */
    public  ArrayList<String>  categoriesName;
    private String             bottleSize;
    /**
     * When this is non-null and holds a non-empty value, that value overrides the top-level
     * fields. getCategoriesNameForGA uses its categoryPath over this bean's categoryPath, and
     * getVariantTypeForGA uses its gtmProdType over this bean's gtmProdType.
     */
    private GtmVPProductDataBean gtmVPProductData;

    private String igcVariantType;
    private String igcIngredients;
    /**
     * Has the same four fields as PriceBean but is a separate type. Neither Firebase getter reads
     * it; they use only price.
     */
    private IgcOldPriceBean igcOldPrice;
    private boolean iwaIsTprPrice;
    private boolean igcGeneralPromotion;
    /**
     * Public and initialised false, with setLoad and isLoad alongside. A direct write and a setter
     * call have the same effect.
     */
    public boolean isLoad = false;
    private List<String> igcPromotionTag;
    private int    igcLoyaltyPoints;
    private StockLevelStatusBean stockLevelStatus;
    private boolean iwaStorePickupAllowed;
    private boolean watsonsExclusive;
    /**
     * Initialised false and changed through setLike. Reading it back uses isLike.
     */
    private boolean isLike = false;
    /**
     * Public, so it can be assigned directly as well as through setReviewResponse. Until one of
     * those happens it is null.
     */
    public  ProductReviewResponse reviewResponse;
    /**
     * Initialised false. It is read by isAvailableList and written by setAvailableList.
     */
    private boolean isAvailableList = false;

    public boolean isFb_scan_product_preview() {
        return fb_scan_product_preview;
    }

    public void setFb_scan_product_preview(boolean fb_scan_product_preview) {
        this.fb_scan_product_preview = fb_scan_product_preview;
    }

    /**
     * Although declared after its accessors, this is an instance field. Java lets the methods
     * above use it whatever the declaration order. Its default is false.
     */
    private boolean fb_scan_product_preview = false;

    public void setIwaStorePickupAllowed(boolean iwaStorePickupAllowed) {
        this.iwaStorePickupAllowed = iwaStorePickupAllowed;
    }

    public boolean isWatsonsExclusive() {
        return watsonsExclusive;
    }

    public boolean getisSakeProduct() {
        return isSakeProduct;
    }

    /**
     * Returns the stored ratio string unchanged. Nothing here parses it or checks its format.
     */
    public String getricePolishingRatio() {
        return ricePolishingRatio;
    }

    public boolean isIwaStorePickupAllowed() {
        return iwaStorePickupAllowed;
    }

    public boolean isIwaIsTprPrice() {
        return iwaIsTprPrice;
    }

    public void setIwaIsTprPrice(boolean iwaIsTprPrice) {
        this.iwaIsTprPrice = iwaIsTprPrice;
    }

    public int getIgcLoyaltyPoints() {
        return igcLoyaltyPoints;
    }

    /**
     * Returns the stored list reference, which may be null. Changes made through the returned list
     * show up in this bean.
     */
    public List<String> getIgcPromotionTag() {
        return igcPromotionTag;
    }

    public String getArea() {
        return area;
    }

    public String getBaseProductCode() {
        return baseProductCode;
    }

    public String getBody() {
        return body;
    }

    public String getBottleSize() {
        return bottleSize;
    }

    /**
     * Normalises a missing brand to the empty string. For example, null or "" gives "", while
     * "Acme" gives "Acme". Callers can therefore concatenate the result without a null check.
     */
    public String getBrandNameEn() {
        if (TextUtils.isEmpty(brandNameEn)) {
            return "";
        }
        return brandNameEn;
    }

    /**
     * Unlike getBrandNameEn, this getter has no fallback and can return null.
     */
    public String getBrandNameZh() {
        return brandNameZh;
    }

    public String getCode() {
        return code;
    }

    public String getColorDesc() {
        return colorDesc;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the live ArrayList, which may be null. It is the same object as the public
     * categoriesName field.
     */
    public ArrayList<String> getCategoriesName() {
        return categoriesName;
    }

    public String getDescription() {
        return description;
    }

    public String getFoodMatch() {
        return foodMatch;
    }

    public String getGtmBrandName() {
        return gtmBrandName;
    }

    public String getGtmProdType() {
        return gtmProdType;
    }

    /**
     * Picks a product type string with a fixed priority. First comes a non-empty gtmProdType from
     * gtmVPProductData, then a non-empty top-level gtmProdType, and otherwise "". For example, a
     * nested "Red" and a top-level "White" give "Red"; a nested "" and a top-level "White" give
     * "White"; both null give "".
     */
    public String getVariantTypeForGA() {
        String resCategoryPath = "";
        // The null check on gtmVPProductData must come first. The && short-circuits, so
        // getGtmProdType is never called on a null bean.
        if (getGtmVPProductData() != null && !TextUtils.isEmpty(
            getGtmVPProductData().getGtmProdType())) {
            resCategoryPath = getGtmVPProductData().getGtmProdType();
        } else if (!TextUtils.isEmpty(gtmProdType)) {
            resCategoryPath = gtmProdType;
        }

        // The result is never null. Both branches assign only values that passed
        // TextUtils.isEmpty, and the default is "".
        return resCategoryPath;
    }

    public String getGtmProductName() {
        return gtmProductName;
    }

    public String getIgcVariantType() {
        return igcVariantType;
    }

    /**
     * Returns the stored image list as-is. It can be null or empty, and its order is whatever was
     * set; nothing here sorts by galleryIndex.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    /**
     * Returns 0 when the record never set a limit, because the field is a primitive int.
     */
    public int getMaxOrderQuality() {
        return maxOrderQuality;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public PriceBean getPrice() {
        return price;
    }

    public String getProductDescEn() {
        return productDescEn;
    }

    public String getProductDescZh() {
        return productDescZh;
    }

    /**
     * Builds "[" + brand + "]|" + name. igcBrandName "Acme" with name "Rioja" gives
     * "[Acme]|Rioja". A null brand goes through getIgcBrandName and becomes "", giving "[]|Rioja".
     * A null name is not normalised, so Java string concatenation writes the text "null", giving
     * "[Acme]|null".
     */
    public String getProductNameForGA() {
        return "[" + getIgcBrandName() + "]|" + getName();
    }

    public PromotionBadgeData getPromotionBadgeData() {
        return promotionBadgeData;
    }

    public String getPromotionMemberPrice() {
        return promotionMemberPrice;
    }

    public String getRegion() {
        return region;
    }

    public ProductReviewResponse getReviewResponse() {
        return reviewResponse;
    }

    public String getSakeStyle() {
        return sakeStyle;
    }

    public String getSummary() {
        return summary;
    }

    public String getSweetness() {
        return sweetness;
    }

    public String getUrl() {
        return url;
    }

    public String getVariantType() {
        return variantType;
    }

    public int getVariantsNumber() {
        return variantsNumber;
    }

    public String getVintageLabel() {
        return vintageLabel;
    }

    public String getWineRating1() {
        return wineRating1;
    }

    public String getWineRating2() {
        return wineRating2;
    }

    public String getWineRating3() {
        return wineRating3;
    }

    public String getWineRating4() {
        return wineRating4;
    }

    public String getWineRating5() {
        return wineRating5;
    }

    public String getWineRating6() {
        return wineRating6;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    /**
     * Same fallback as getBrandNameEn: null or "" becomes "", so getProductNameForGA never embeds
     * the word null for the brand.
     */
    public String getIgcBrandName() {
        if (TextUtils.isEmpty(igcBrandName)) {
            return "";
        }
        return igcBrandName;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    public String getTastingNote() {
        return tastingNote;
    }

    /**
     * Picks a category path with the same priority as getVariantTypeForGA. First comes a non-empty
     * categoryPath from gtmVPProductData, then the top-level categoryPath, and otherwise "". For
     * example, a nested null and a top-level "Wine/Red" give "Wine/Red". The result is never null.
     */
    public String getCategoriesNameForGA() {
        String resCategoryPath = "";
        if (getGtmVPProductData() != null && !TextUtils.isEmpty(
            getGtmVPProductData().getCategoryPath())) {
            resCategoryPath = getGtmVPProductData().getCategoryPath();
        } else if (!TextUtils.isEmpty(categoryPath)) {
            resCategoryPath = categoryPath;
        }
        return resCategoryPath;
    }

    public String getIgcIngredients() {
        return igcIngredients;
    }

    /**
     * Returns the separate old-price bean, which may be null. getFirebasePrice ignores it.
     */
    public IgcOldPriceBean getIgcOldPrice() {
        return igcOldPrice;
    }

    public boolean isPurchasable() {
        return purchasable;
    }

    public boolean isZoomDisabled() {
        return zoomDisabled;
    }

    public boolean isHasCorporateOffer() {
        return hasCorporateOffer;
    }

    public boolean isBestSeller() {
        return bestSeller;
    }

    public boolean isIgcNewProduct() {
        return igcNewProduct;
    }

    public boolean isIgcGeneralPromotion() {
        return igcGeneralPromotion;
    }

    public boolean isBuyersPick() {
        return buyersPick;
    }

    public boolean isHasPromotionMemberPrice() {
        return hasPromotionMemberPrice;
    }

    public boolean isProhibitDiscount() {
        return prohibitDiscount;
    }

    public boolean isTprPriceFlag() {
        return tprPriceFlag;
    }

    /**
     * Returning the Boolean field straight from a boolean method would auto-unbox it. A null value
     * would then throw NullPointerException. The explicit null check maps null to false instead.
     */
    public boolean getIsEStoreOnlyPrice() {
        if (isEStoreOnlyPrice != null) {
            return isEStoreOnlyPrice;
        }
        return false;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setHasCorporateOffer(boolean hasCorporateOffer) {
        this.hasCorporateOffer = hasCorporateOffer;
    }

    /**
     * The ForGA getters call this accessor several times per call rather than caching it.
     * Replacing gtmVPProductData between calls changes their result at once.
     */
    public GtmVPProductDataBean getGtmVPProductData() {
        return gtmVPProductData;
    }

    public List<String> getGtmPromotionTags() {
        return gtmPromotionTags;
    }

    public void setSakeStyle() {
        sakeStyle = sakeStyle;
    }

    /**
     * A null price gives "". A non-null price whose currencyIso is null gives null, so callers
     * still get null in that case.
     */
    public String getFirebaseCurrencyIso() {
        return getPrice() == null ? "" : getPrice().getCurrencyIso();
    }

    public StockLevelStatusBean getStockLevelStatus() {
        return stockLevelStatus;
    }

    /**
     * A null price gives 0. Otherwise the value string is passed to Double.parseDouble, so "48.00"
     * gives 48.0. A null value throws NullPointerException. Text that is not a plain number, such
     * as a formatted amount with a currency prefix, throws NumberFormatException. value must
     * therefore hold the bare number, not the display form.
     */
    public double getFirebasePrice() {
        return getPrice() == null ? 0 : Double.parseDouble(getPrice().getValue());
    }

    public boolean isAvailableList() {
        return isAvailableList;
    }

    /**
     * Its fields are read only through getVariantTypeForGA and getCategoriesNameForGA in this
     * document. Empty or null fields make those methods fall back to the outer bean's own values.
     */
    public static class GtmVPProductDataBean {

        private String categoryPath;
        private String code;
        private String gtmProdType;

        public String getCategoryPath() {
            return categoryPath;
        }

        public String getCode() {
            return code;
        }

        public String getGtmProdType() {
            return gtmProdType;
        }

        public void setCategoryPath(final String categoryPath) {
            this.categoryPath = categoryPath;
        }

        public void setCode(final String code) {
            this.code = code;
        }

        public void setGtmProdType(final String gtmProdType) {
            this.gtmProdType = gtmProdType;
        }
    }

    /**
     * A plain holder with no logic. The outer bean stores a list of these in images and returns it
     * unsorted.
     */
    public static class ImagesBean {

        /**
         * format :
         * imageType : GALLERY
         * galleryIndex : 0
         * url : /images/spain-origin/20333898_01.jpg
         * altText :
         */

        private String format;
        private String imageType;
        /**
         * A primitive int, so an image with no index set reads 0, the same as the first gallery
         * slot.
         */
        private int    galleryIndex;
        private String url;
        private String altText;

        public String getAltText() {
            return altText;
        }

        public String getFormat() {
            return format;
        }

        public int getGalleryIndex() {
            return galleryIndex;
        }

        public String getImageType() {
            return imageType;
        }

        public String getUrl() {
            return url;
        }

        public void setAltText(final String altText) {
            this.altText = altText;
        }

        public void setFormat(final String format) {
            this.format = format;
        }

        public void setGalleryIndex(final int galleryIndex) {
            this.galleryIndex = galleryIndex;
        }

        public void setImageType(final String imageType) {
            this.imageType = imageType;
        }

        public void setUrl(final String url) {
            this.url = url;
        }
    }

    /**
     * getFirebasePrice parses value and getFirebaseCurrencyIso returns currencyIso. The other two
     * fields are only passed through.
     */
    public static class PriceBean {

        /**
         * priceType : BUY
         * formattedValue : HKD 48.00
         * currencyIso : HKD
         * value : 48.00
         */

        private String priceType;
        private String formattedValue;
        private String currencyIso;
        /**
         * Stored as text, not a number. It must be a plain decimal string for getFirebasePrice to
         * parse it.
         */
        private String value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getValue() {
            return value;
        }

        public void setCurrencyIso(final String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(final String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setPriceType(final String priceType) {
            this.priceType = priceType;
        }

        public void setValue(final String value) {
            this.value = value;
        }
    }

    /**
     * Structurally identical to PriceBean but a distinct type. An instance cannot be assigned to
     * price, and the outer bean derives nothing from it.
     */
    public static class IgcOldPriceBean {

        /**
         * priceType : BUY
         * formattedValue : HKD 268.50
         * currencyIso : HKD
         * value : 268.50
         */

        private String priceType;
        private String formattedValue;
        private String currencyIso;
        private String value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getValue() {
            return value;
        }

        public void setCurrencyIso(final String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public void setFormattedValue(final String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public void setPriceType(final String priceType) {
            this.priceType = priceType;
        }

        public void setValue(final String value) {
            this.value = value;
        }
    }

    /**
     * Its fields are public as well as having accessors, so direct writes bypass the setters. All
     * values are strings; maxBadgesNumber has to be parsed by the caller before any numeric use.
     */
    public static class PromotionBadgeData {

        /**
         * discountPercent :
         * maxBadgesNumber : 3
         * promotionsFirstShortTag : 10%off
         */

        public String discountPercent;
        public String maxBadgesNumber;
        public String promotionsFirstShortTag;

        public String getDiscountPercent() {
            return discountPercent;
        }

        public String getMaxBadgesNumber() {
            return maxBadgesNumber;
        }

        public String getPromotionsFirstShortTag() {
            return promotionsFirstShortTag;
        }

        public void setDiscountPercent(final String discountPercent) {
            this.discountPercent = discountPercent;
        }

        public void setMaxBadgesNumber(final String maxBadgesNumber) {
            this.maxBadgesNumber = maxBadgesNumber;
        }

        public void setPromotionsFirstShortTag(final String promotionsFirstShortTag) {
            this.promotionsFirstShortTag = promotionsFirstShortTag;
        }
    }

    /**
     * code and codeLowerCase are stored independently. Setting one never updates the other, so
     * they can disagree if only one is written.
     */
    public static class StockLevelStatusBean {

        /**
         * code : OUT_OF_STOCK
         * codeLowerCase : out_of_stock
         */

        private String code;
        private String codeLowerCase;

        public String getCode() {
            return code;
        }

        public String getCodeLowerCase() {
            return codeLowerCase;
        }

        public void setCode(final String code) {
            this.code = code;
        }

        public void setCodeLowerCase(final String codeLowerCase) {
            this.codeLowerCase = codeLowerCase;
        }
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    public void setOnlineOnly(final boolean onlineOnly) {
        this.onlineOnly = onlineOnly;
    }

    /**
     * Carries its own nested types rather than reusing the outer PriceBean or
     * StockLevelStatusBean. Its stock status is a StockLevelStatusBeanX and is not interchangeable
     * with the outer stockLevelStatus.
     */
    public static class VariantOptionsBean {

        private String code;
        private String colorDescription;
        private PriceDataBean priceData;
        private String variantType;
        private IgcMarkDownPriceBean igcMarkDownPrice;
        private String igcContentSizeUnit;
        private IgcMarkDownMemPriceBean igcMarkDownMemPrice;
        /**
         * A primitive int count kept alongside stockLevelStatus. Nothing here keeps the two
         * consistent, and an unset count reads 0.
         */
        private int stockLevel;
        private StockLevelStatusBeanX stockLevelStatus;
        private String url;
        private List<VariantOptionQualifiersBean> variantOptionQualifiers;
        /**
         * Holds qualifiers as raw lists of strings, unlike variantOptionQualifiers, which uses
         * typed qualifier/value pairs. Neither list is derived from the other.
         */
        private List<List<String>> igcVariantOptionQualifiers;

        public String getCode() {
            return code;
        }

        public String getColorDescription() {
            return colorDescription;
        }

        public PriceDataBean getPriceData() {
            return priceData;
        }

        public String getVariantType() {
            return variantType;
        }

        public IgcMarkDownPriceBean getIgcMarkDownPrice() {
            return igcMarkDownPrice;
        }

        public String getIgcContentSizeUnit() {
            return igcContentSizeUnit;
        }

        public IgcMarkDownMemPriceBean getIgcMarkDownMemPrice() {
            return igcMarkDownMemPrice;
        }

        public int getStockLevel() {
            return stockLevel;
        }

        public StockLevelStatusBeanX getStockLevelStatus() {
            return stockLevelStatus;
        }

        public String getUrl() {
            return url;
        }

        public List<VariantOptionQualifiersBean> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }

        public List<List<String>> getIgcVariantOptionQualifiers() {
            return igcVariantOptionQualifiers;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setColorDescription(String colorDescription) {
            this.colorDescription = colorDescription;
        }

        public void setPriceData(PriceDataBean priceData) {
            this.priceData = priceData;
        }

        public void setVariantType(String variantType) {
            this.variantType = variantType;
        }

        public void setIgcMarkDownPrice(IgcMarkDownPriceBean igcMarkDownPrice) {
            this.igcMarkDownPrice = igcMarkDownPrice;
        }

        public void setIgcContentSizeUnit(String igcContentSizeUnit) {
            this.igcContentSizeUnit = igcContentSizeUnit;
        }

        public void setIgcMarkDownMemPrice(IgcMarkDownMemPriceBean igcMarkDownMemPrice) {
            this.igcMarkDownMemPrice = igcMarkDownMemPrice;
        }

        public void setStockLevel(int stockLevel) {
            this.stockLevel = stockLevel;
        }

        public void setStockLevelStatus(StockLevelStatusBeanX stockLevelStatus) {
            this.stockLevelStatus = stockLevelStatus;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVariantOptionQualifiers(List<VariantOptionQualifiersBean> variantOptionQualifiers) {
            this.variantOptionQualifiers = variantOptionQualifiers;
        }

        public void setIgcVariantOptionQualifiers(List<List<String>> igcVariantOptionQualifiers) {
            this.igcVariantOptionQualifiers = igcVariantOptionQualifiers;
        }

        /**
         * Declares no fields, so an instance of it carries no values. The same holds for the two
         * empty types that follow.
         */
        public static class PriceDataBean {

        }

        public static class IgcMarkDownMemPriceBean {

        }

        public static class IgcMarkDownPriceBean {

        }

        /**
         * Both members are strings, so a numeric qualifier value is kept as text and any
         * arithmetic needs parsing.
         */
        public static class VariantOptionQualifiersBean {
            /**
             * qualifier : quantity
             * value : 1
             */

            private String qualifier;
            private String value;

            public String getQualifier() {
                return qualifier;
            }

            public String getValue() {
                return value;
            }

            public void setQualifier(String qualifier) {
                this.qualifier = qualifier;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same two fields as the outer StockLevelStatusBean, with the same rule that code and
         * codeLowerCase are set independently.
         */
        public static class StockLevelStatusBeanX {
            /**
             * code : inStock
             * codeLowerCase : in_stock
             */

            private String code;
            private String codeLowerCase;

            public String getCode() {
                return code;
            }

            public String getCodeLowerCase() {
                return codeLowerCase;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCodeLowerCase(String codeLowerCase) {
                this.codeLowerCase = codeLowerCase;
            }
        }
    }

    /**
     * Groups the available variant entries in options with the chosen one in selected. selected is
     * typed SelectedBean rather than OptionsBean, so it cannot be stored in options or compared
     * with its entries by type; relating them has to go through field values such as code.
     */
    public static class BaseOptionsBean {

        private List<OptionsBean> options;
        private SelectedBean selected;
        private String variantType;

        public List<OptionsBean> getOptions() {
            return options;
        }

        public SelectedBean getSelected() {
            return selected;
        }

        public String getVariantType() {
            return variantType;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setSelected(SelectedBean selected) {
            this.selected = selected;
        }

        public void setVariantType(String variantType) {
            this.variantType = variantType;
        }

        /**
         * Mirrors VariantOptionsBean field for field but uses its own XX-suffixed nested types, so
         * instances of the two classes are not assignable to each other.
         */
        public static class OptionsBean {

            private String code;
            private String colorDescription;
            private PriceDataBeanXX priceData;
            private String variantType;
            private IgcMarkDownPriceBeanXX igcMarkDownPrice;
            private IgcMarkDownMemPriceBeanXX igcMarkDownMemPrice;
            private int stockLevel;
            private String url;
            private String igcContentSizeUnit;
            private StockLevelStatusBeanXXX stockLevelStatus;
            private List<VariantOptionQualifiersBeanXX> variantOptionQualifiers;
            /**
             * As in VariantOptionsBean, this raw list of string lists sits next to the typed
             * variantOptionQualifiers and is never derived from it.
             */
            private List<List<String>> igcVariantOptionQualifiers;

            public String getCode() {
                return code;
            }

            public String getColorDescription() {
                return colorDescription;
            }

            public PriceDataBeanXX getPriceData() {
                return priceData;
            }

            public String getVariantType() {
                return variantType;
            }

            public IgcMarkDownPriceBeanXX getIgcMarkDownPrice() {
                return igcMarkDownPrice;
            }

            public IgcMarkDownMemPriceBeanXX getIgcMarkDownMemPrice() {
                return igcMarkDownMemPrice;
            }

            public int getStockLevel() {
                return stockLevel;
            }

            public String getUrl() {
                return url;
            }

            public String getIgcContentSizeUnit() {
                return igcContentSizeUnit;
            }

            public StockLevelStatusBeanXXX getStockLevelStatus() {
                return stockLevelStatus;
            }

            public List<VariantOptionQualifiersBeanXX> getVariantOptionQualifiers() {
                return variantOptionQualifiers;
            }

            public List<List<String>> getIgcVariantOptionQualifiers() {
                return igcVariantOptionQualifiers;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setPriceData(PriceDataBeanXX priceData) {
                this.priceData = priceData;
            }

            public void setStockLevel(int stockLevel) {
                this.stockLevel = stockLevel;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVariantOptionQualifiers(List<VariantOptionQualifiersBeanXX> variantOptionQualifiers) {
                this.variantOptionQualifiers = variantOptionQualifiers;
            }

            public void setVariantType(String variantType) {
                this.variantType = variantType;
            }

            public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                this.igcContentSizeUnit = igcContentSizeUnit;
            }

            public void setIgcVariantOptionQualifiers(List<List<String>> igcVariantOptionQualifiers) {
                this.igcVariantOptionQualifiers = igcVariantOptionQualifiers;
            }

            public void setStockLevelStatus(StockLevelStatusBeanXXX stockLevelStatus) {
                this.stockLevelStatus = stockLevelStatus;
            }

            public void setIgcMarkDownPrice(IgcMarkDownPriceBeanXX igcMarkDownPrice) {
                this.igcMarkDownPrice = igcMarkDownPrice;
            }

            public void setIgcMarkDownMemPrice(IgcMarkDownMemPriceBeanXX igcMarkDownMemPrice) {
                this.igcMarkDownMemPrice = igcMarkDownMemPrice;
            }

            public void setColorDescription(String colorDescription) {
                this.colorDescription = colorDescription;
            }

            /**
             * Declares no fields, as do the two empty types after it.
             */
            public static class PriceDataBeanXX {

            }

            public static class IgcMarkDownMemPriceBeanXX {

            }

            public static class IgcMarkDownPriceBeanXX {

            }

            /**
             * Same two-field shape as the other stock status beans. code and codeLowerCase are
             * written independently.
             */
            public static class StockLevelStatusBeanXXX {
                /**
                 * code : inStock
                 * codeLowerCase : in_stock
                 */

                private String code;
                private String codeLowerCase;

                public String getCode() {
                    return code;
                }

                public String getCodeLowerCase() {
                    return codeLowerCase;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCodeLowerCase(String codeLowerCase) {
                    this.codeLowerCase = codeLowerCase;
                }
            }

            /**
             * qualifier and value are both kept as strings, the same as in the other qualifier
             * beans.
             */
            public static class VariantOptionQualifiersBeanXX {
                /**
                 * qualifier : quantity
                 * value : 1
                 */

                private String qualifier;
                private String value;

                public String getQualifier() {
                    return qualifier;
                }

                public String getValue() {
                    return value;
                }

                public void setQualifier(String qualifier) {
                    this.qualifier = qualifier;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * Has the same fields as OptionsBean but its own X-suffixed nested types. Data copied from
         * an OptionsBean must be moved field by field.
         */
        public static class SelectedBean {

            private String code;
            private String colorDescription;
            private PriceDataBeanX priceData;
            private String variantType;
            private IgcMarkDownPriceBeanX igcMarkDownPrice;
            private IgcMarkDownMemPriceBeanX igcMarkDownMemPrice;
            private int stockLevel;
            private String url;
            private String igcContentSizeUnit;
            private StockLevelStatusBeanXX stockLevelStatus;
            private List<VariantOptionQualifiersBeanX> variantOptionQualifiers;
            private List<List<String>> igcVariantOptionQualifiers;

            public String getCode() {
                return code;
            }

            public String getColorDescription() {
                return colorDescription;
            }

            public PriceDataBeanX getPriceData() {
                return priceData;
            }

            public String getVariantType() {
                return variantType;
            }

            public IgcMarkDownPriceBeanX getIgcMarkDownPrice() {
                return igcMarkDownPrice;
            }

            public IgcMarkDownMemPriceBeanX getIgcMarkDownMemPrice() {
                return igcMarkDownMemPrice;
            }

            public int getStockLevel() {
                return stockLevel;
            }

            public String getUrl() {
                return url;
            }

            public String getIgcContentSizeUnit() {
                return igcContentSizeUnit;
            }

            public StockLevelStatusBeanXX getStockLevelStatus() {
                return stockLevelStatus;
            }

            public List<VariantOptionQualifiersBeanX> getVariantOptionQualifiers() {
                return variantOptionQualifiers;
            }

            public List<List<String>> getIgcVariantOptionQualifiers() {
                return igcVariantOptionQualifiers;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setPriceData(PriceDataBeanX priceData) {
                this.priceData = priceData;
            }

            public void setStockLevel(int stockLevel) {
                this.stockLevel = stockLevel;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVariantOptionQualifiers(List<VariantOptionQualifiersBeanX> variantOptionQualifiers) {
                this.variantOptionQualifiers = variantOptionQualifiers;
            }

            public void setVariantType(String variantType) {
                this.variantType = variantType;
            }

            public void setIgcContentSizeUnit(String igcContentSizeUnit) {
                this.igcContentSizeUnit = igcContentSizeUnit;
            }

            public void setIgcVariantOptionQualifiers(List<List<String>> igcVariantOptionQualifiers) {
                this.igcVariantOptionQualifiers = igcVariantOptionQualifiers;
            }

            public void setStockLevelStatus(StockLevelStatusBeanXX stockLevelStatus) {
                this.stockLevelStatus = stockLevelStatus;
            }

            public void setIgcMarkDownPrice(IgcMarkDownPriceBeanX igcMarkDownPrice) {
                this.igcMarkDownPrice = igcMarkDownPrice;
            }

            public void setIgcMarkDownMemPrice(IgcMarkDownMemPriceBeanX igcMarkDownMemPrice) {
                this.igcMarkDownMemPrice = igcMarkDownMemPrice;
            }

            public void setColorDescription(String colorDescription) {
                this.colorDescription = colorDescription;
            }

            /**
             * Declares no fields, as do the two empty types after it.
             */
            public static class PriceDataBeanX {

            }

            public static class IgcMarkDownMemPriceBeanX {

            }

            public static class IgcMarkDownPriceBeanX {

            }

            public static class VariantOptionQualifiersBeanX {
                /**
                 * qualifier : quantity
                 * value : 1
                 */

                private String qualifier;
                private String value;

                public String getQualifier() {
                    return qualifier;
                }

                public String getValue() {
                    return value;
                }

                public void setQualifier(String qualifier) {
                    this.qualifier = qualifier;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Another copy of the stock status shape. Setting code does not fill codeLowerCase.
             */
            public static class StockLevelStatusBeanXX {
                /**
                 * code : inStock
                 * codeLowerCase : in_stock
                 */

                private String code;
                private String codeLowerCase;

                public String getCode() {
                    return code;
                }

                public String getCodeLowerCase() {
                    return codeLowerCase;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setCodeLowerCase(String codeLowerCase) {
                    this.codeLowerCase = codeLowerCase;
                }
            }
        }
    }

    public void setProhibitDiscount(boolean prohibitDiscount) {
        this.prohibitDiscount = prohibitDiscount;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * The parameter is named like but writes the isLike field, which isLike() reads back.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Equivalent to assigning the public isLoad field directly.
     */
    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setAvailableList(boolean availableList) {
        isAvailableList = availableList;
    }

    /**
     * Passing null makes both ForGA getters fall back to the top-level gtmProdType and
     * categoryPath.
     */
    public void setGtmVPProductData(GtmVPProductDataBean gtmVPProductData) {
        this.gtmVPProductData = gtmVPProductData;
    }

    public void setNewProduct(final boolean newProduct) {
        this.newProduct = newProduct;
    }

    public void setIgcLoyaltyPoints(final int igcLoyaltyPoints) {
        this.igcLoyaltyPoints = igcLoyaltyPoints;
    }

    public void setWineRating1(final String wineRating1) {
        this.wineRating1 = wineRating1;
    }

    /**
     * Stores whatever int is given. No range check is made, so zero or negative values are kept
     * as-is.
     */
    public void setMaxOrderQuality(final int maxOrderQuality) {
        this.maxOrderQuality = maxOrderQuality;
    }

    public void setNumberOfReviews(final int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public void setWineRating3(final String wineRating3) {
        this.wineRating3 = wineRating3;
    }

    public void setBrandNameZh(final String brandNameZh) {
        this.brandNameZh = brandNameZh;
    }

    public void setPurchasable(final boolean purchasable) {
        this.purchasable = purchasable;
    }

    public void setWineRating5(final String wineRating5) {
        this.wineRating5 = wineRating5;
    }

    public void setProductDescEn(final String productDescEn) {
        this.productDescEn = productDescEn;
    }

    public void setZoomDisabled(final boolean zoomDisabled) {
        this.zoomDisabled = zoomDisabled;
    }

    public void setVintageLabel(final String vintageLabel) {
        this.vintageLabel = vintageLabel;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setCountryIsoCode(final String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public void setWineRating2(final String wineRating2) {
        this.wineRating2 = wineRating2;
    }

    public void setGtmPromotionTags(final List<String> gtmPromotionTags) {
        this.gtmPromotionTags = gtmPromotionTags;
    }

    public void setWineRating4(final String wineRating4) {
        this.wineRating4 = wineRating4;
    }

    public void setWineRating6(final String wineRating6) {
        this.wineRating6 = wineRating6;
    }

    /**
     * Feeds getIgcBrandName and, through it, getProductNameForGA. A null or empty value shows up
     * there as "".
     */
    public void setIgcBrandName(final String igcBrandName) {
        this.igcBrandName = igcBrandName;
    }

    /**
     * Accepts null. getIsEStoreOnlyPrice then reports false rather than throwing.
     */
    public void setIsEStoreOnlyPrice(final Boolean isEStoreOnlyPrice) {
        this.isEStoreOnlyPrice = isEStoreOnlyPrice;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setFoodMatch(final String foodMatch) {
        this.foodMatch = foodMatch;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Changes the result of getCategoriesNameForGA only when gtmVPProductData is null or has an
     * empty categoryPath.
     */
    public void setCategoryPath(final String categoryPath) {
        this.categoryPath = categoryPath;
    }

    public void setVariantType(final String variantType) {
        this.variantType = variantType;
    }

    /**
     * Setting null makes getFirebasePrice return 0 and getFirebaseCurrencyIso return "".
     */
    public void setPrice(final PriceBean price) {
        this.price = price;
    }

    public void setProductDescZh(final String productDescZh) {
        this.productDescZh = productDescZh;
    }

    public void setColorDesc(final String colorDesc) {
        this.colorDesc = colorDesc;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTprPriceFlag(final boolean tprPriceFlag) {
        this.tprPriceFlag = tprPriceFlag;
    }

    public void setImages(final List<ImagesBean> images) {
        this.images = images;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    /**
     * Stores the given list reference without copying. It is the same object later exposed through
     * the public field and getCategoriesName.
     */
    public void setCategoriesName(final ArrayList<String> categoriesName) {
        this.categoriesName = categoriesName;
    }

    public void setBestSeller(final boolean bestSeller) {
        this.bestSeller = bestSeller;
    }

    public void setIgcNewProduct(final boolean igcNewProduct) {
        this.igcNewProduct = igcNewProduct;
    }

    public void setVariantsNumber(final int variantsNumber) {
        this.variantsNumber = variantsNumber;
    }

    /**
     * Stores null or empty as given. Only getBrandNameEn maps it to "" on the way out.
     */
    public void setBrandNameEn(final String brandNameEn) {
        this.brandNameEn = brandNameEn;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setBody(final String body) {
        this.body = body;
    }

    public void setBuyersPick(final boolean buyersPick) {
        this.buyersPick = buyersPick;
    }

    public void setPromotionBadgeData(final PromotionBadgeData promotionBadgeData) {
        this.promotionBadgeData = promotionBadgeData;
    }

    public void setSweetness(final String sweetness) {
        this.sweetness = sweetness;
    }

    public void setPromotionMemberPrice(final String promotionMemberPrice) {
        this.promotionMemberPrice = promotionMemberPrice;
    }

    public void setHasPromotionMemberPrice(final boolean hasPromotionMemberPrice) {
        this.hasPromotionMemberPrice = hasPromotionMemberPrice;
    }

    /**
     * Writes the field read by getisSakeProduct.
     */
    public void setIsSakeProduct(final boolean isSakeProduct) {
        this.isSakeProduct = isSakeProduct;
    }

    public void setIgcVariantType(final String igcVariantType) {
        this.igcVariantType = igcVariantType;
    }

    public void setIgcIngredients(final String igcIngredients) {
        this.igcIngredients = igcIngredients;
    }

    public void setIgcOldPrice(final IgcOldPriceBean igcOldPrice) {
        this.igcOldPrice = igcOldPrice;
    }

    public void setIgcGeneralPromotion(final boolean igcGeneralPromotion) {
        this.igcGeneralPromotion = igcGeneralPromotion;
    }

    public void setIgcPromotionTag(final List<String> igcPromotionTag) {
        this.igcPromotionTag = igcPromotionTag;
    }

    public void setReviewResponse(final ProductReviewResponse reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public void setRicePolishingRatio(final String ricePolishingRatio) {
        this.ricePolishingRatio = ricePolishingRatio;
    }

    /**
     * Stores the outer StockLevelStatusBean type. The variant beans keep their own separate stock
     * status types.
     */
    public void setStockLevelStatus(final StockLevelStatusBean stockLevelStatus) {
        this.stockLevelStatus = stockLevelStatus;
    }

    public void setTastingNote(final String tastingNote) {
        this.tastingNote = tastingNote;
    }

    public void setWatsonsExclusive(final boolean watsonsExclusive) {
        this.watsonsExclusive = watsonsExclusive;
    }

    public void setBaseProductCode(String baseProductCode) {
        this.baseProductCode = baseProductCode;
    }

    public void setBottleSize(String bottleSize) {
        this.bottleSize = bottleSize;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGtmBrandName(String gtmBrandName) {
        this.gtmBrandName = gtmBrandName;
    }

    /**
     * Changes the result of getVariantTypeForGA only when gtmVPProductData is null or has an empty
     * gtmProdType.
     */
    public void setGtmProdType(String gtmProdType) {
        this.gtmProdType = gtmProdType;
    }

    public void setGtmProductName(String gtmProductName) {
        this.gtmProductName = gtmProductName;
    }
}
