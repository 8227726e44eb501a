/*
 * Describes a deep-link target in one of two forms: a full app link URL, or a type and id pair.
 * The constructor used decides the form, and the fields of the other form stay null.
 */
package com.zenronix.wine.Model;

import android.text.TextUtils;

public class DeepLinkObject {

    public String appLinkUrl;

    public String type;

    public String id;

    public DeepLinkObject(String appLinkUrl) {
        this.appLinkUrl = appLinkUrl;
    }

    public DeepLinkObject(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getAppLinkUrl() {
        return appLinkUrl;
    }

    /**
     * A null or empty id reads as "", so an object built from a URL reports an empty type and id
     * rather than null.
     */
    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public void setAppLinkUrl(String appLinkUrl) {
        this.appLinkUrl = appLinkUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
