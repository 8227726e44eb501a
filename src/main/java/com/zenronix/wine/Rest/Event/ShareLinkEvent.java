package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.ShareLinkResponse;

import d.c.a.e.b_2;

public class ShareLinkEvent extends b_2 {

    public ShareLinkResponse response;

    /**
     * Returns null when no ShareLinkResponse has been set.
     */
    public ShareLinkResponse getResponse() {
        return response;
    }

    public void setResponse(ShareLinkResponse response) {
        this.response = response;
    }

}
