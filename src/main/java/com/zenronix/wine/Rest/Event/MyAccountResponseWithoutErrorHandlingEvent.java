/*
 * Holds a LoginResponse and one boolean flag on a BaseEvent subclass. It has the same shape as
 * MyAccountResponseEvent but lacks the callMemberQuery flag, so the class tells the two apart.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import d.c.a.e.BaseEvent;

public class MyAccountResponseWithoutErrorHandlingEvent extends BaseEvent {

    /**
     * Defaults to false and is changed only through direct field access or setCallMyAccount.
     */
    public boolean isCallMyAccount;

    public boolean isCallMyAccount() {
        return isCallMyAccount;
    }

    public void setCallMyAccount(boolean callMyAccount) {
        isCallMyAccount = callMyAccount;
    }

    public LoginResponse response;

    public LoginResponse getResponse() {
        return response;
    }

    public void setResponse(LoginResponse response) {
        this.response = response;
    }
}
