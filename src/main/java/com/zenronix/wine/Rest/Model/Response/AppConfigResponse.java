/*
 * Adds the app's settings entries to BaseStatus; each AppConfigs entry is read-only, with getters
 * and no setters.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The app's settings: data.appConfigs, each a value under a category and key.
 */
public class AppConfigResponse extends BaseStatus {

    /**
     * A value is identified by its category and its key together.
     */
    public static class AppConfigs {
        private String category;
        private String key;
        private String value;

        public String getCategory() {
            return category;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
