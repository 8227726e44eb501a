/*
 * Describes store-list entries: each Stores pairs a StoreInventoryResponse.Store with its feature
 * entries and the region and district codes it carries. Values are read-only from outside, and
 * nothing here filters or checks them.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * The store list: each entry is a store with the in-store features it offers.
 */
public class StoreLocatorListResponse extends BaseStatus {

    public static class Stores {
        private StoreInventoryResponse.Store store;
        /**
         * Unlike the filter lists, this list has no starting value, so it is null when the data
         * has none and callers must check before looping.
         */
        private ArrayList<WwStoreFeatureDataList> wwStoreFeatureDataList;
        private String regionCode;
        private String districtCode;

        public StoreInventoryResponse.Store getStore() {
            return store;
        }

        public ArrayList<WwStoreFeatureDataList> getWwStoreFeatureDataList() {
            return wwStoreFeatureDataList;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }
    }

    public static class WwStoreFeatureDataList {
        private String code;
        private String name;
        private String url;
        /**
         * A plain boolean, so it reads false when the data leaves it out.
         */
        private boolean active;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isActive() {
            return active;
        }
    }
}
