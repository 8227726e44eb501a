/*
 * Adds store feature entries to BaseStatus; each StoreFeaturesBean is read-only and carries its
 * own landing code and target.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The store features page: data.storeFeatures, each a feature with its landing target.
 */
public class StoreFeaturesResponse extends BaseStatus {

    /**
     * One feature: its title, description and image, plus a landing code and target.
     */
    public static class StoreFeaturesBean {
        private int id;
        /** The feature's key (InstoreOffer, WineTasting, ...); title is what the list shows. */
        private String name;
        private String title;
        private String description;
        private String image;
        /**
         * The same pair of landing fields as a content block has, but here without setters.
         */
        private String landingCode;
        private String landingTarget;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLandingCode() {
            return landingCode;
        }

        public String getLandingTarget() {
            return landingTarget;
        }
    }
}
