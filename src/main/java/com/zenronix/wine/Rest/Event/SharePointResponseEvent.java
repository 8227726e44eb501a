/*
 * Carries a SharePointResponse in a BaseEvent; the getter hands back the same object reference
 * that setResponse received, with no copy made.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.SharePointResponse;

import d.c.a.e.BaseEvent;

public class SharePointResponseEvent extends BaseEvent {

    public SharePointResponse response;

    public SharePointResponse getResponse() {
        return response;
    }

    public void setResponse(SharePointResponse response) {
        this.response = response;
    }

}
