/*
 * Holds a WineCarouselResponse and a boxed justForTitle flag on a BaseEvent subclass. The flag
 * starts as false and the response as null.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.WineCarouselResponse;

import d.c.a.e.BaseEvent;

public class RecommendedProdResponseEvent extends BaseEvent {


    public WineCarouselResponse response;

    /**
     * Being a Boolean, it can be set to null, and unboxing that null would throw a
     * NullPointerException.
     */
    public Boolean justForTitle=false;

    public Boolean getJustForTitle() {
        return justForTitle;
    }

    public void setJustForTitle(Boolean justForTitle) {
        this.justForTitle = justForTitle;
    }

    public WineCarouselResponse getResponse() {
        return response;
    }

    public void setResponse(WineCarouselResponse response) {
        this.response = response;
    }
}
