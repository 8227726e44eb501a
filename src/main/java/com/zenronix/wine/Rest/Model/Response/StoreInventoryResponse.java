/*
 * Lists the stores that hold a product, on top of BaseStatus. Store bundles a store's identity,
 * address, contact number, coordinates, distance, opening schedule and features, with AddressData
 * and OpeningScheduleData as its nested parts. Everything is read-only except a store's distance.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * The stores that hold a product, and the store record that the store list shares.
 */
public class StoreInventoryResponse extends BaseStatus {
    /**
     * Starts empty, so getStores returns an empty list rather than null unless the field is
     * replaced.
     */
    private ArrayList<Store> stores = new ArrayList<>();

    public ArrayList<Store> getStores() {
        return stores;
    }

    public static class Store {
        private String id;
        private String name;
        private String storeNumber;
        private String displayAddress;
        private String additionalInfoTitle;
        private String whatsAppNumber;
        /**
         * distance, latitude and longitude are doubles that default to 0.
         */
        private double distance;
        private double latitude;
        private double longitude;
        private AddressData addressData;
        private OpeningScheduleData openingScheduleData;
        /**
         * Reuses the feature entry type of StoreLocatorListResponse; unlike stores it starts with
         * no list, so it can be null.
         */
        private ArrayList<StoreLocatorListResponse.WwStoreFeatureDataList> wwStoreFeatureDataList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getDisplayAddress() {
            return displayAddress;
        }

        public String getAdditionalInfoTitle() {
            return additionalInfoTitle;
        }

        public String getWhatsAppNumber() {
            return whatsAppNumber;
        }

        public double getDistance() {
            return distance;
        }

        /**
         * The only setter in this file, so a store's distance can be overwritten after the reply
         * arrives.
         */
        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public AddressData getAddressData() {
            return addressData;
        }

        public OpeningScheduleData getOpeningScheduleData() {
            return openingScheduleData;
        }

        public ArrayList<StoreLocatorListResponse.WwStoreFeatureDataList> getWwStoreFeatureDataList() {
            return wwStoreFeatureDataList;
        }
    }

    /**
     * Two address lines, a phone number and a region code, all read-only.
     */
    public static class AddressData {
        private String line1;
        private String line2;
        private String phone;
        private String regionCode;

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegionCode() {
            return regionCode;
        }
    }

    /**
     * Holds only the schedule's name.
     */
    public static class OpeningScheduleData {
        private String name;

        public String getName() {
            return name;
        }
    }
}
