/*
 * One store offer, with display text, images, a date window kept as raw strings and the stores it
 * applies to. objectFromData builds an instance from a JSON string with Gson, and the nested
 * WwStoreWithLgnLatDataBean holds one store's coordinates. distance and isCheckDistance are local
 * values for distance handling, and storeList holds full store records from
 * StoreInventoryResponse.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class StoreFeatureOfferResponse extends BaseStatus {


    private String offerId;
    private String headerName;
    /**
     * The start, end and valid-until dates are unparsed strings; this class does no date handling
     * or comparison.
     */
    private String displayStartDate;
    private String displayEndDate;
    private String bannerImageUrl;
    private String thumbNailImageUrl;
    private String validUntil;
    private String description;
    private String terms;
    /**
     * Store ids with coordinates, which can be used to work out distance; null when the JSON has
     * no such array.
     */
    private List<WwStoreWithLgnLatDataBean> wwStoreWithLgnLatData;
    /**
     * -1 marks that no distance has been set yet. Gson uses the default constructor, so this value
     * stays unless the JSON supplies a distance.
     */
    private double distance = -1;
    /**
     * A plain boolean that starts false; only setCheckDistance changes it.
     */
    private boolean isCheckDistance;
    private ArrayList<StoreInventoryResponse.Store> storeList;

    /**
     * Makes a new Gson and a new instance on each call. Malformed JSON throws JsonSyntaxException,
     * and a null string gives null.
     */
    public static StoreFeatureOfferResponse objectFromData(String str) {


        return new Gson().fromJson(str, StoreFeatureOfferResponse.class);
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayEndDate() {
        return displayEndDate;
    }

    public String getDisplayStartDate() {
        return displayStartDate;
    }

    public double getDistance() {
        return distance;
    }

    public String getHeaderName() {
        return headerName;
    }

    public String getOfferId() {
        return offerId;
    }

    public ArrayList<StoreInventoryResponse.Store> getStoreList() {
        return storeList;
    }

    public String getTerms() {
        return terms;
    }

    public String getThumbNailImageUrl() {
        return thumbNailImageUrl;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public List<WwStoreWithLgnLatDataBean> getWwStoreWithLgnLatData() {
        return wwStoreWithLgnLatData;
    }

    public boolean isCheckDistance() {
        return isCheckDistance;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setCheckDistance(boolean checkDistance) {
        isCheckDistance = checkDistance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayEndDate(String displayEndDate) {
        this.displayEndDate = displayEndDate;
    }

    public void setDisplayStartDate(String displayStartDate) {
        this.displayStartDate = displayStartDate;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setStoreList(ArrayList<StoreInventoryResponse.Store> storeList) {
        this.storeList = storeList;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setThumbNailImageUrl(String thumbNailImageUrl) {
        this.thumbNailImageUrl = thumbNailImageUrl;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public void setWwStoreWithLgnLatData(List<WwStoreWithLgnLatDataBean> wwStoreWithLgnLatData) {
        this.wwStoreWithLgnLatData = wwStoreWithLgnLatData;
    }


    /**
     * Static nested, so Gson can create it inside the outer list without an enclosing instance.
     */
    public static class WwStoreWithLgnLatDataBean {
        /**
         * Same parsing as the outer objectFromData, but for a single store object.
         */
        public static WwStoreWithLgnLatDataBean objectFromData(String str) {


            return new Gson().fromJson(str, WwStoreWithLgnLatDataBean.class);
        }

        private String storeId;
        /**
         * Primitive doubles, so missing coordinates read as 0.0 and cannot be told apart from a
         * real zero.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
    }
}
