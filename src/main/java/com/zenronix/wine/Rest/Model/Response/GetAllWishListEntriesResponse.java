/*
 * Wishlist entries reply that is read through getters only, with every field bound to a JSON key
 * by Gson's @SerializedName. The entries list uses RetrieveWishlistResponse.EntriesBean. The
 * nested PaginationData is also used as the paging block of GetRatedEntriesResponse and
 * GetWishListEntriesByTokenDetailsResponse. Product and EntriesItem describe a product and an
 * entry that wraps one with availability and edit flags.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllWishListEntriesResponse extends BaseStatus {

    /**
     * Each key matches its field name, so renaming the Java field keeps the JSON key, while
     * changing the annotation string changes what is read.
     */
    @SerializedName("entries")
    private List<RetrieveWishlistResponse.EntriesBean> entries;

    public List<RetrieveWishlistResponse.EntriesBean> getEntries() {
        return entries;
    }

    /**
     * Page counters default to 0 when their keys are absent, so a zero total cannot be told apart
     * from a missing value.
     */
    public static class PaginationData {
        @SerializedName("currentPage")
        private int currentPage;

        @SerializedName("pageSize")
        private int pageSize;

        @SerializedName("totalPages")
        private int totalPages;

        @SerializedName("totalResults")
        private int totalResults;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalResults() {
            return totalResults;
        }

    }

    /**
     * Holds English and Zh name and description variants side by side; nothing here picks one by
     * language.
     */
    public static class Product {
        @SerializedName("brandNameEn")
        private String brandNameEn;

        @SerializedName("brandNameZh")
        private String brandNameZh;

        @SerializedName("code")
        private String code;

        @SerializedName("hasCorporateOffer")
        private boolean hasCorporateOffer;

        @SerializedName("hasPromotionMemberPrice")
        private boolean hasPromotionMemberPrice;

        @SerializedName("igcShortDescription")
        private String igcShortDescription;
        /**
         * Kept separate from tprPriceFlag; the class holds both flags as received and does not
         * combine them.
         */
        @SerializedName("iwaIsTprPrice")
        private boolean iwaIsTprPrice;

        @SerializedName("name")
        private String name;

        @SerializedName("productDescEn")
        private String productDescEn;

        @SerializedName("productDescZh")
        private String productDescZh;

        @SerializedName("prohibitDiscount")
        private boolean prohibitDiscount;

        /**
         * Stored as text rather than a number, so price formatting and comparison are left to the
         * caller.
         */
        @SerializedName("promotionMemberPrice")
        private String promotionMemberPrice;

        @SerializedName("purchasable")
        private boolean purchasable;

        @SerializedName("tprPriceFlag")
        private boolean tprPriceFlag;

        public String getBrandNameEn() {
            return brandNameEn;
        }

        public String getBrandNameZh() {
            return brandNameZh;
        }

        public String getCode() {
            return code;
        }

        public String getIgcShortDescription() {
            return igcShortDescription;
        }

        public String getName() {
            return name;
        }

        public String getProductDescEn() {
            return productDescEn;
        }

        public String getProductDescZh() {
            return productDescZh;
        }

        public String getPromotionMemberPrice() {
            return promotionMemberPrice;
        }

        public boolean isHasCorporateOffer() {
            return hasCorporateOffer;
        }

        public boolean isHasPromotionMemberPrice() {
            return hasPromotionMemberPrice;
        }

        public boolean isIwaIsTprPrice() {
            return iwaIsTprPrice;
        }

        public boolean isProhibitDiscount() {
            return prohibitDiscount;
        }

        public boolean isPurchasable() {
            return purchasable;
        }

        public boolean isTprPriceFlag() {
            return tprPriceFlag;
        }

    }

    /**
     * Pairs one Product with two flags. Missing booleans read as false, so an entry without those
     * keys is treated as unavailable and not editable.
     */
    public static class EntriesItem {
        @SerializedName("available")
        private boolean available;

        @SerializedName("editable")
        private boolean editable;

        @SerializedName("product")
        private Product product;

        public Product getProduct() {
            return product;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isEditable() {
            return editable;
        }
    }
}
