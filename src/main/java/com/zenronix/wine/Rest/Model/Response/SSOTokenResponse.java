/*
 * Carries a single SSO token string on top of the BaseStatus fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class SSOTokenResponse extends BaseStatus {

    /**
     * Public, so callers may read or write it directly as well as through the accessors.
     */
    public String ssoToken;

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
}
