/*
 * Holds a PostDetailResponse on a BaseEvent subclass. The public field is null until setResponse
 * assigns it.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PostDetailResponse;

import d.c.a.e.BaseEvent;

public class PostDetailResponseEvent extends BaseEvent {


    public PostDetailResponse response;

    public PostDetailResponse getResponse() {
        return response;
    }

    public void setResponse(PostDetailResponse response) {
        this.response = response;
    }
}
