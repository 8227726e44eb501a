/*
 * Holds one banner's image, landing code and target, sequence, title and type as plain strings;
 * only getTitle changes what it returns.
 */
package com.zenronix.wine.Model;

import android.text.TextUtils;

public class Banner {

    public String image;
    public String landingCode;
    public String landingTarget;
    public String sequence;
    public String title;
    public String type;

    public String getImage() {
        return image;
    }

    public String getLandingCode() {
        return landingCode;
    }

    public String getLandingTarget() {
        return landingTarget;
    }

    public String getSequence() {
        return sequence;
    }

    /**
     * A null or empty title becomes "", so callers can display it without a null check.
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getType() {
        return type;
    }
}
