/*
 * Models a product listing result: breadcrumbs, the current query, facets, pagination, the
 * products and the available sort options, plus a lookup of one sort option by its code. The
 * top-level fields have getters only, so their values are set from outside this class. The nested
 * Product type is separate from the products list, which holds ProductDetailResponse items.
 * Product groups per-product data with helpers named ForGA or getFirebase that derive strings and
 * a number. Each helper prefers values inside gtmVPProductData, then the product's own fields,
 * then an empty string or zero.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;
import java.util.List;

public class ProductListResponse extends BaseStatus {
    
    private ArrayList<BreadcrumbsResponse> breadcrumbs;
    private String currentQuery;
    private ArrayList<FacetsResponse> facets;
    private PaginationResponse pagination;
    private ArrayList<ProductDetailResponse> products;
    private ArrayList<ProductSortResponse> sorts;
    
    public ArrayList<BreadcrumbsResponse> getBreadcrumbs() {
        return breadcrumbs;
    }
    
    public String getCurrentQuery() {
        return currentQuery;
    }
    
    public ArrayList<FacetsResponse> getFacets() {
        return facets;
    }
    
    public PaginationResponse getPagination() {
        return pagination;
    }
    
    /**
     * Returns the whole products list despite the singular name, or null if it was never set.
     */
    public ArrayList<ProductDetailResponse> getProduct() {
        return products;
    }
    
    /**
     * Returns the whole sorts list; getSortByName searches this same list.
     */
    public ArrayList<ProductSortResponse> getSort() {
        return sorts;
    }
    
    /**
     * Scans the list in order and returns the first sort whose code equals the argument, or null
     * when none does. Example: with sorts coded "A" and "B", asking for "B" returns the second
     * entry. The entry's code is the receiver of equals, so a null argument matches nothing and
     * yields null. A null entry code or a null sorts list throws NullPointerException.
     */
    public ProductSortResponse getSortByName(String code) {
        for (ProductSortResponse response : sorts) {
            if (response.getCode().equals(code)) return response;
        }
        return null;
    }
    
    /**
     * Per-product data with two sources for category path and product type: fields on the product
     * itself and same-named fields inside gtmVPProductData. Public fields can be assigned
     * directly, bypassing setters. area, bottleSize, code, country, region and the wineRating
     * fields have no setters, and neither does the private price.
     */
    public static class Product {
        
            public String area;
            public String bottleSize;
            public ArrayList<String> categoriesName;
            private String categoryPath;
            public String code;
            public String country;
            public String description;
            private String gtmProdType;
            private List<String> gtmPromotionTags;
            /**
             * When present, its categoryPath and gtmProdType take precedence over this product's
             * own fields in the ForGA helpers.
             */
            private GtmVPProductDataBean gtmVPProductData;
            public String igcBrandName;
            private IgcOldPriceBean igcOldPrice;
            private List<ProductDetailResponse.ImagesBean> images;
            public String name;
            private PriceBean price;
            public String region;
            public StockLevelStatus stockLevelStatus;
            public String variantType;
            public String wineRating1;
            public String wineRating2;
            public String wineRating3;
            public String wineRating4;
            public String wineRating5;
            public String wineRating6;

            public String getArea() {
                return area;
            }

            public String getBottleSize() {
                return bottleSize;
            }

            public ArrayList<String> getCategoriesName() {
                return categoriesName;
            }

            /**
             * Returns the first non-empty value from gtmVPProductData.categoryPath, then this
             * product's categoryPath, else "". TextUtils.isEmpty treats null and "" alike, so a
             * nested "" falls through to the next source. Example: nested "" and own "wine/red"
             * give "wine/red"; both null give "". It never returns null.
             */
            public String getCategoriesNameForGA() {
                if (getGtmVPProductData() != null && !TextUtils.isEmpty(getGtmVPProductData().getCategoryPath())) {
                    return getGtmVPProductData().getCategoryPath();
                } else if (!TextUtils.isEmpty(categoryPath)) {
                    return categoryPath;
                } else {
                    return "";
                }
            }

            public String getCategoryPath() {
                return categoryPath;
            }

            public String getCode() {
                return code;
            }

            public String getCountry() {
                return country;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Returns "" only when price itself is missing; a present price with no currencyIso
             * returns null.
             */
            public String getFirebaseCurrencyIso() {
                return getPrice() == null ? "" : getPrice().getCurrencyIso();
            }

            /**
             * Parses the string price value with Double.valueOf and unboxes it, so "12.50" gives
             * 12.5 and a missing price gives 0. A present price whose value is null throws
             * NullPointerException, and a non-numeric value throws NumberFormatException.
             */
            public double getFirebasePrice() {
                return getPrice() == null ? 0 : Double.valueOf(getPrice().getValue());

            }

            public String getGtmProdType() {
                return gtmProdType;
            }

            public List<String> getGtmPromotionTags() {
                return gtmPromotionTags;
            }

            public GtmVPProductDataBean getGtmVPProductData() {
                return gtmVPProductData;
            }

            public String getIgcBrandName() {
                return igcBrandName;
            }

            public IgcOldPriceBean getIgcOldPrice() {
                return igcOldPrice;
            }

            public List<ProductDetailResponse.ImagesBean> getImages() {
                return images;
            }

            public String getName() {
                return name;
            }

            public PriceBean getPrice() {
                return price;
            }

            public String getProductNameForGA() {
                // Joins brand and name as "[brand]|name"; brand "X" and name "Y" give "[X]|Y".
                // Null parts are not filtered, so a missing brand shows as "[null]|Y".
                return "[" + getIgcBrandName() + "]|" + getName();
            }

            public String getRegion() {
                return region;
            }

            public StockLevelStatus getStockLevelStatus() {
                return stockLevelStatus;
            }

            public String getVariantType() {
                return variantType;
            }

            /**
             * Uses the same fallback order as getCategoriesNameForGA, applied to gtmProdType: the
             * nested value, then this product's own field, then "". The variantType field is not
             * consulted. Example: with no gtmVPProductData and an own gtmProdType of "T", it
             * returns "T".
             */
            public String getVariantTypeForGA() {
                if (getGtmVPProductData() != null && !TextUtils.isEmpty(getGtmVPProductData().getGtmProdType())){
                    return getGtmVPProductData().getGtmProdType();
                } else if (!TextUtils.isEmpty(gtmProdType)){
                    return gtmProdType;
                }else{
                    return "";
                }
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

            public void setCategoriesName(ArrayList<String> categoriesName) {
                this.categoriesName = categoriesName;
            }

            public void setCategoryPath(String categoryPath) {
                this.categoryPath = categoryPath;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGtmProdType(String gtmProdType) {
                this.gtmProdType = gtmProdType;
            }

            public void setGtmPromotionTags(List<String> gtmPromotionTags) {
                this.gtmPromotionTags = gtmPromotionTags;
            }

            public void setGtmVPProductData(GtmVPProductDataBean gtmVPProductData) {
                this.gtmVPProductData = gtmVPProductData;
            }

            public void setIgcBrandName(String igcBrandName) {
                this.igcBrandName = igcBrandName;
            }

            public void setIgcOldPrice(IgcOldPriceBean igcOldPrice) {
                this.igcOldPrice = igcOldPrice;
            }

            public void setImages(List<ProductDetailResponse.ImagesBean> images) {
                this.images = images;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStockLevelStatus(StockLevelStatus stockLevelStatus) {
                this.stockLevelStatus = stockLevelStatus;
            }

            public void setVariantType(String variantType) {
                this.variantType = variantType;
            }

        /**
         * Holds the nested values that the ForGA helpers read first; Product never reads its code.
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

            public void setCategoryPath(String categoryPath) {
                this.categoryPath = categoryPath;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setGtmProdType(String gtmProdType) {
                this.gtmProdType = gtmProdType;
            }
        }

        /**
         * Has the same shape as PriceBean and keeps value as a string; Product reads it only
         * through its own getter.
         */
        public static class IgcOldPriceBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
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

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Value stays a string here; only getFirebasePrice turns it into a number, and
         * getFirebaseCurrencyIso reads currencyIso.
         */
        public static class PriceBean {

            private String currencyIso;
            private String formattedValue;
            private String priceType;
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

            public void setCurrencyIso(String currencyIso) {
                this.currencyIso = currencyIso;
            }

            public void setFormattedValue(String formattedValue) {
                this.formattedValue = formattedValue;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * code and codeLowerCase are stored independently; nothing here derives one from the
         * other, so setting one leaves the other unchanged.
         */
        public static class StockLevelStatus {
            
            public String code;
            public String codeLowerCase;
            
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
