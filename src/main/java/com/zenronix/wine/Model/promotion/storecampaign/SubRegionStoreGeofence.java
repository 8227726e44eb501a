/*
 * A store-level geofence that passes the region name, coordinates and radius to StoreGeofence and
 * adds a store code and a list of language-tagged remarks. The geofence worker picks an entry of
 * this type by comparing its store code with the store code of the geofence the device is in.
 */
package com.zenronix.wine.Model.promotion.storecampaign;

import java.util.ArrayList;
import java.util.List;

public class SubRegionStoreGeofence extends StoreGeofence {

    /**
     * Remark with an id, a language code and text; with the no-argument constructor all three stay
     * empty strings.
     */
    public static class Remark {

        private String id = "";
        private String langCode = "";
        private String remark = "";

        public Remark() {
        }

        public Remark(String id, String langCode, String remark) {
            this.id = id;
            this.langCode = langCode;
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public String getLangCode() {
            return langCode;
        }

        public String getRemark() {
            return remark;
        }
    }

    private String storeCode = "";
    private final List<Remark> remark = new ArrayList<>();

    public List<Remark> getRemark() {
        return remark;
    }

    public String getStoreCode() {
        return storeCode;
    }

    /**
     * Leaves the store code empty and the remark list empty.
     */
    public SubRegionStoreGeofence() {
    }

    public SubRegionStoreGeofence(String regionName, String storeCode, double latitude,
        double longitude, float radius,
        List<Remark> remark) {
        super(regionName, latitude, longitude, radius);
        this.storeCode = storeCode;
        // Copies the remarks into the final list, so the caller's list can change afterwards
        // without affecting this geofence.
        this.remark.addAll(remark);
    }
}
