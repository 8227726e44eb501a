/*
 * The outer response adds nothing to BaseStatus. The working part is the static nested item: six
 * strings giving a language, three titles, an image URL and a landing URL, fixed at construction
 * and read through getters or the public fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class GiftIdeasNewResponse extends BaseStatus{

    public GiftIdeasNewResponse(){}

    public static class GiftIdeasNewResponseItem{

        /**
         * All six parameters are strings, so swapping two at a call site compiles without error;
         * mainComponentTitle comes before columnComponentName in this order.
         */
        public GiftIdeasNewResponseItem(String language, String mainComponentTitle, String columnComponentName, String wrapComponentTitle, String imageUrl, String landingUrl) {
            this.language = language;
            this.columnComponentName = columnComponentName;
            this.mainComponentTitle = mainComponentTitle;
            this.wrapComponentTitle = wrapComponentTitle;
            this.imageUrl = imageUrl;
            this.landingUrl = landingUrl;
        }

        public String language;

        public String mainComponentTitle;
        public String columnComponentName;
        public String wrapComponentTitle;
        public String imageUrl;
        public String landingUrl;


        public String getColumnComponentName() {
            return columnComponentName;
        }


        public String getImageUrl() {
            return imageUrl;
        }

        public String getLandingUrl() {
            return landingUrl;
        }

        public String getLanguage() {
            return language;
        }

        public String getMainComponentTitle() {
            return mainComponentTitle;
        }

        public String getWrapComponentTitle() {
            return wrapComponentTitle;
        }
    }


}
