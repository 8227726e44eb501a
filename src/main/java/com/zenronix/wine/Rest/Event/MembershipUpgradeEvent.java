/*
 * Holds a ReturnStringResponse on a BaseEvent subclass. It uses the same response type as
 * EditProfileEvent, so the class tells the two apart.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import d.c.a.e.BaseEvent;

public class MembershipUpgradeEvent extends BaseEvent {


    public ReturnStringResponse response;

    public ReturnStringResponse getResponse() {
        return response;
    }

    public void setResponse(ReturnStringResponse response) {
        this.response = response;
    }
}
