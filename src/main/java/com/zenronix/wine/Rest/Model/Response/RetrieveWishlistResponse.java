/*
 * Data holders for a wishlist response: the list's name, key, entry count and default flag, plus
 * nested types for one wishlist entry and its product. Only ProductBean carries logic: two
 * analytics getters pick a value from the nested GtmVPProductDataBean first and fall back to the
 * product's own field, and two Firebase getters read from PriceBean. Every other member stores or
 * returns one field. The nested beans share no state; each holds its own fields and is reached
 * through the getters of the bean that contains it.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits whatever status fields BaseStatus defines and adds the wishlist header; its own fields
 * start at the primitive defaults (0, false) or null until set.
 */
public class RetrieveWishlistResponse extends BaseStatus {

    private int entryCount;
    private String name;
    private String pk;
    /**
     * Plain primitive, so a list never flagged as default reads false rather than null.
     */
    private boolean defaultlist;

    public int getEntryCount() {
        return entryCount;
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public boolean isDefaultlist() {
        return defaultlist;
    }

    public void setDefaultlist(boolean defaultlist) {
        this.defaultlist = defaultlist;
    }

    /**
     * One wishlist line: the product, how many are wanted, whether it is available and a
     * share-list name. The int and boolean fields default to 0 and false when never set.
     */
    public static class EntriesBean {

        private boolean available;
        private ProductBean product;
        private int quantity;
        private String shareListName;

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getShareListName() {
            return shareListName;
        }

        public void setShareListName(String shareListName) {
            this.shareListName = shareListName;
        }

        /**
         * Product details for a wishlist line. Prices, images and analytics data live in separate
         * nested beans, so callers must null-check getPrice(), getImages() and
         * getGtmVPProductData() before reading through them.
         */
        public static class ProductBean {

            private String brandNameEn;
            private String brandNameZh;
            /**
             * Held as ArrayList rather than List, so the getter and setter only accept and return
             * that concrete type.
             */
            private ArrayList<String> categoriesName;
            private String code;
            private String igcBrandName;
            private String igcShortDescription;
            private IgcOldPriceBean igcOldPrice;
            private List<ImagesBean> images;
            private boolean iwaIsTprPrice;
            private String name;
            private PriceBean price;
            private String productDescEn;
            private String productDescZh;
            private String variantType;
            private String wineRating1;
            private String wineRating2;
            private String wineRating3;
            private String wineRating4;
            private String wineRating5;
            private String wineRating6;
            private boolean hasPromotionMemberPrice;
            private String promotionMemberPrice;
            private boolean tprPriceFlag;
            private boolean prohibitDiscount;
            /**
             * Boxed Boolean so "never set" stays distinguishable as null; getIsEStoreOnlyPrice()
             * collapses that null to false.
             */
            private Boolean isEStoreOnlyPrice;
            private boolean hasCorporateOffer;
            /**
             * Fallback for getCategoriesNameForGA(), used only when the nested analytics bean has
             * no usable category path.
             */
            private String categoryPath;
            /**
             * Fallback for getVariantTypeForGA(), used only when the nested analytics bean has no
             * usable product type.
             */
            private String gtmProdType;
            private String bottleSize;
            private GtmVPProductDataBean gtmVPProductData;

            public String getBrandNameEn() {
                return brandNameEn;
            }

            public void setBrandNameEn(String brandNameEn) {
                this.brandNameEn = brandNameEn;
            }

            public String getBrandNameZh() {
                return brandNameZh;
            }

            public void setBrandNameZh(String brandNameZh) {
                this.brandNameZh = brandNameZh;
            }

            public ArrayList<String>  getCategoriesName() {
                return categoriesName;
            }

            public void setCategoriesName(ArrayList<String> categoriesName) {
                this.categoriesName = categoriesName;
            }

            /**
             * Returns the first non-empty candidate: the nested bean's category path, then this
             * product's categoryPath, else "". TextUtils.isEmpty treats null and "" alike, so
             * neither ever leaks out. Example: nested path "" and own path "Wine/Red" gives
             * "Wine/Red"; both null gives "". The result is never null.
             */
            public String getCategoriesNameForGA() {
                if (getGtmVPProductData() != null && !TextUtils.isEmpty(getGtmVPProductData().getCategoryPath())) {
                    return getGtmVPProductData().getCategoryPath();
                }

                if (!TextUtils.isEmpty(categoryPath)) {
                    return categoryPath;
                }

                return "";
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getIgcBrandName() {
                return igcBrandName;
            }

            public void setIgcBrandName(String igcBrandName) {
                this.igcBrandName = igcBrandName;
            }

            public String getIgcShortDescription() {
                return igcShortDescription;
            }

            public void setIgcShortDescription(String igcShortDescription) {
                this.igcShortDescription = igcShortDescription;
            }

            public IgcOldPriceBean getIgcOldPrice() {
                return igcOldPrice;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public boolean isIwaIsTprPrice() {
                return iwaIsTprPrice;
            }

            public void setIwaIsTprPrice(boolean iwaIsTprPrice) {
                this.iwaIsTprPrice = iwaIsTprPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public String getProductDescEn() {
                return productDescEn;
            }

            public void setProductDescEn(String productDescEn) {
                this.productDescEn = productDescEn;
            }

            public String getProductDescZh() {
                return productDescZh;
            }

            public void setProductDescZh(String productDescZh) {
                this.productDescZh = productDescZh;
            }

            public String getVariantType() {
                return variantType;
            }

            /**
             * Despite the name it never reads variantType: it tries the nested bean's gtmProdType,
             * then this product's gtmProdType, then "". Example: nested bean null and own
             * gtmProdType "Red" gives "Red".
             */
            public String getVariantTypeForGA() {
                if(getGtmVPProductData() != null && !TextUtils.isEmpty(getGtmVPProductData().getGtmProdType())) {
                    return getGtmVPProductData().getGtmProdType();
                }

                if(!TextUtils.isEmpty(gtmProdType)){
                    return gtmProdType;
                }

                return "";
            }

            public void setVariantType(String variantType) {
                this.variantType = variantType;
            }

            public String getWineRating1() {
                return wineRating1;
            }

            public void setWineRating1(String wineRating1) {
                this.wineRating1 = wineRating1;
            }

            public String getWineRating2() {
                return wineRating2;
            }

            public void setWineRating2(String wineRating2) {
                this.wineRating2 = wineRating2;
            }

            public String getWineRating3() {
                return wineRating3;
            }

            public void setWineRating3(String wineRating3) {
                this.wineRating3 = wineRating3;
            }

            public String getWineRating4() {
                return wineRating4;
            }

            public void setWineRating4(String wineRating4) {
                this.wineRating4 = wineRating4;
            }

            public String getWineRating5() {
                return wineRating5;
            }

            public void setWineRating5(String wineRating5) {
                this.wineRating5 = wineRating5;
            }

            public String getWineRating6() {
                return wineRating6;
            }

            public void setWineRating6(String wineRating6) {
                this.wineRating6 = wineRating6;
            }

            public boolean isHasPromotionMemberPrice() {
                return hasPromotionMemberPrice;
            }

            public void setHasPromotionMemberPrice(boolean hasPromotionMemberPrice) {
                this.hasPromotionMemberPrice = hasPromotionMemberPrice;
            }

            public String getPromotionMemberPrice() {
                return promotionMemberPrice;
            }

            public void setPromotionMemberPrice(String promotionMemberPrice) {
                this.promotionMemberPrice = promotionMemberPrice;
            }

            public boolean isTprPriceFlag() {
                return tprPriceFlag;
            }

            public void setTprPriceFlag(boolean tprPriceFlag) {
                this.tprPriceFlag = tprPriceFlag;
            }

            public boolean isProhibitDiscount() {
                return prohibitDiscount;
            }

            public void setProhibitDiscount(boolean prohibitDiscount) {
                this.prohibitDiscount = prohibitDiscount;
            }

            public boolean getIsEStoreOnlyPrice() {
                // Unboxes with a null guard; auto-unboxing a null Boolean would throw
                // NullPointerException, so null is reported as false.
                return isEStoreOnlyPrice != null ? isEStoreOnlyPrice : false;
            }

            public void setIsEStoreOnlyPrice(Boolean isEStoreOnlyPrice) {
                this.isEStoreOnlyPrice = isEStoreOnlyPrice;
            }

            public boolean isHasCorporateOffer() {
                return hasCorporateOffer;
            }

            public void setHasCorporateOffer(boolean hasCorporateOffer) {
                this.hasCorporateOffer = hasCorporateOffer;
            }

            public String getBottleSize() {
                return bottleSize;
            }

            public GtmVPProductDataBean getGtmVPProductData() {
                return gtmVPProductData;
            }

            public void setGtmVPProductData(GtmVPProductDataBean gtmVPProductData) {
                this.gtmVPProductData = gtmVPProductData;
            }

            /**
             * A missing PriceBean yields 0. Otherwise the price's string value is parsed, e.g.
             * "128.50" gives 128.5. A null value throws NullPointerException and a non-numeric one
             * such as "HK$128" throws NumberFormatException; neither is caught here.
             */
            public double getFirebasePrice() {
                return getPrice() == null ? 0 : Double.parseDouble(getPrice().getValue());
            }

            /**
             * A missing PriceBean yields "", but a PriceBean whose currency was never set still
             * returns null.
             */
            public String getFirebaseCurrencyIso() {
                return getPrice() == null ? "" : getPrice().getCurrencyIso();
            }

            /**
             * Same four string fields as PriceBean, kept as a separate type; value and
             * formattedValue are strings, so any arithmetic needs parsing first.
             */
            public static class IgcOldPriceBean {

                private String value;
                private String formattedValue;
                private String currencyIso;
                private String priceType;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }

                public String getCurrencyIso() {
                    return currencyIso;
                }

                public void setCurrencyIso(String currencyIso) {
                    this.currencyIso = currencyIso;
                }

                public String getPriceType() {
                    return priceType;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }
            }

            /**
             * One product image. galleryIndex is an int, so an image without an index reads as 0.
             */
            public static class ImagesBean {

                private String altText;
                private String format;
                private int galleryIndex;
                private String imageType;
                private String url;

                public String getAltText() {
                    return altText;
                }

                public void setAltText(String altText) {
                    this.altText = altText;
                }

                public String getFormat() {
                    return format;
                }

                public void setFormat(String format) {
                    this.format = format;
                }

                public int getGalleryIndex() {
                    return galleryIndex;
                }

                public void setGalleryIndex(int galleryIndex) {
                    this.galleryIndex = galleryIndex;
                }

                public String getImageType() {
                    return imageType;
                }

                public void setImageType(String imageType) {
                    this.imageType = imageType;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Current price. getFirebasePrice() parses value as a double, so value must hold a
             * plain numeric string whenever a PriceBean is present.
             */
            public static class PriceBean {

                private String value;
                private String formattedValue;
                private String currencyIso;
                private String priceType;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getFormattedValue() {
                    return formattedValue;
                }

                public void setFormattedValue(String formattedValue) {
                    this.formattedValue = formattedValue;
                }

                public String getCurrencyIso() {
                    return currencyIso;
                }

                public void setCurrencyIso(String currencyIso) {
                    this.currencyIso = currencyIso;
                }

                public String getPriceType() {
                    return priceType;
                }

                public void setPriceType(String priceType) {
                    this.priceType = priceType;
                }
            }

            /**
             * Analytics data whose categoryPath and gtmProdType take precedence over the product's
             * same-named fields in the two ...ForGA getters.
             */
            public static class GtmVPProductDataBean {
                private String categoryPath;
                private String code;
                private String gtmProdType;

                public String getCategoryPath() {
                    return categoryPath;
                }

                public void setCategoryPath(String categoryPath) {
                    this.categoryPath = categoryPath;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getGtmProdType() {
                    return gtmProdType;
                }

                public void setGtmProdType(String gtmProdType) {
                    this.gtmProdType = gtmProdType;
                }
            }
        }
    }
}
