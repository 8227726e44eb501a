/*
 * Holds a three-level tree of codes and titles that is filled from a reply and only read
 * afterwards: each IsosBean holds RegionsBean entries, and each of those holds DistrictsBean
 * entries. No setters exist, so the values come only from whatever builds the object.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * The store filter: countries (isos) with their regions and each region's districts.
 */
public class StoreLocatorFilterListResponse extends BaseStatus {

    public static class IsosBean {
        private String code;
        private String title;
        /**
         * Starts as an empty list, so for an object built through its constructor getRegions
         * returns an empty list rather than null when no regions are filled in.
         */
        private ArrayList<RegionsBean> regions = new ArrayList<>();

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public ArrayList<RegionsBean> getRegions() {
            return regions;
        }

        public static class RegionsBean {
            private String code;
            private String title;
            /**
             * Starts empty for the same reason, so looping over a region's districts needs no null
             * check unless the filling step writes null over it.
             */
            private ArrayList<DistrictsBean> districts = new ArrayList<>();

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public ArrayList<DistrictsBean> getDistricts() {
                return districts;
            }

            public static class DistrictsBean {
                private String code;
                private String title;

                public String getCode() {
                    return code;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
