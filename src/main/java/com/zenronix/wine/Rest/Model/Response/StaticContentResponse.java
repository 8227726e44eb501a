/*
 * Adds static text entries to BaseStatus; each StaticContents entry is read-only.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * Static texts (terms, privacy, ...): data.staticContents, each a value under a category and key.
 */
public class StaticContentResponse extends BaseStatus {

    /**
     * A text is identified by its category and key together; value holds the text itself.
     */
    public static class StaticContents {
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
