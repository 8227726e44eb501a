/*
 * Wraps a ShareLinkResponse in a BaseEvent; getResponse yields null until setResponse stores a
 * value.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ShareLinkResponse;

import d.c.a.e.BaseEvent;

public class ShareLinkEvent extends BaseEvent {

    public ShareLinkResponse response;

    public ShareLinkResponse getResponse() {
        return response;
    }

    public void setResponse(ShareLinkResponse response) {
        this.response = response;
    }

}
