/*
 * Rewrites a search query so that one facet's terms become a run of whole-number terms; a rating
 * slider uses it when a thumb is released.
 */
package com.zenronix.wine.Adapter;

/**
 * The search query of a slider's range: the adapter's current query without the facet's terms,
 * then one ":key:value" term per whole number from low to high (the facet's values are ORed).
 */
final class RangeQueryBuilder {
    private RangeQueryBuilder() {
    }

    static String build(String currentQuery, String key, float low, float high) {
        // Pattern.quote makes the key literal, and every ":key:value" term, whose value runs up to
        // the next colon, is removed. With key "rp", ":relevance:rp:90" becomes ":relevance".
        StringBuilder query = new StringBuilder(currentQuery.replaceAll(":" + java.util.regex.Pattern.quote(key) + ":[^:]*", ""));
        // ceil and floor keep only the whole numbers inside the range. Low 89.5 and high 92 append
        // ":rp:90:rp:91:rp:92"; low 90.2 and high 90.8 append nothing.
        for (int value = (int) Math.ceil(low); value <= (int) Math.floor(high); value++) {
            query.append(':').append(key).append(':').append(value);
        }
        return query.toString();
    }
}
