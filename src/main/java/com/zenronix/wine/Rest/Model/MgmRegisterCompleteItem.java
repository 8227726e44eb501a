/*
 * Holds an id and a thank-you logo and content, filled from the JSON keys named in
 * @SerializedName; there are no setters, so values arrive through deserialization.
 */
package com.zenronix.wine.Rest.Model;

import com.google.gson.annotations.SerializedName;

public class MgmRegisterCompleteItem {

    @SerializedName("id")
    private int id;

    @SerializedName("thankYouLogo")
    private String thankYouLogo;

    @SerializedName("thankYouContent")
    private String thankYouContent;

    public int getId() {
        return id;
    }

    public String getThankYouLogo() {
        return thankYouLogo;
    }

    public String getThankYouContent() {
        return thankYouContent;
    }
}
