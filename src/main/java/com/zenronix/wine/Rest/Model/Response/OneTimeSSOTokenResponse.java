/*
 * Adds one token string to the BaseStatus fields; its accessors use a different name than the
 * field.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class OneTimeSSOTokenResponse extends BaseStatus {

    public String ssoToken;

    public String getOneTimeSsoToken() {
        return ssoToken;
    }

    public void setOneTimeSsoToken(String token) {
        ssoToken = token;
    }
}
