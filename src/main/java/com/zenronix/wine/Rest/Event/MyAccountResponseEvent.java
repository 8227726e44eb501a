/*
 * Holds a LoginResponse with two boolean flags on a BaseEvent subclass. All three fields are
 * public, so they can be read directly or through their accessors. Both flags default to false,
 * and the response defaults to null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.LoginResponse;

import d.c.a.e.BaseEvent;

public class MyAccountResponseEvent extends BaseEvent {

    /**
     * Read by isCallMyAccount() and written by setCallMyAccount(); the accessor names drop the
     * "is" prefix of the field.
     */
    public boolean isCallMyAccount;

    /**
     * Unlike isCallMyAccount, this field has no "is" prefix, yet its getter is named
     * isCallMemberQuery().
     */
    public boolean callMemberQuery;

    public boolean isCallMemberQuery() {
        return callMemberQuery;
    }

    public void setCallMemberQuery(boolean callMemberQuery) {
        this.callMemberQuery = callMemberQuery;
    }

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
