/*
 * Wraps one e-stamp product list reply so that it can travel as a BaseEvent. The response is
 * public and also has a getter and setter, so subscribers can read it either way.
 */
package app.wine.core.event.message;

import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;

import d.c.a.e.BaseEvent;

/** The e-stamp landing page's reply: the programmes, their products and how many there are. */
public class EStampProductListEvent extends BaseEvent {
    /**
     * Null until the sender sets it, so subscribers must check before reading.
     */
    public EStampProductListResponse response;

    public EStampProductListResponse getResponse() {
        return response;
    }

    public void setResponse(EStampProductListResponse response) {
        this.response = response;
    }
}
