/*
 * Holds a CmsMgmConfigResponse in a public field and a private click flag, each with its getter
 * and setter.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.CmsMgmConfigResponse;

import d.c.a.e.BaseEvent;

public class CmsMgmConfigEvent extends BaseEvent {
    public CmsMgmConfigResponse response;
    /**
     * Defaults to false until setClick is called, and it is separate from the response field.
     */
    private boolean isClick;

    public CmsMgmConfigResponse getResponse() {
        return response;
    }

    public void setResponse(CmsMgmConfigResponse response) {
        this.response = response;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
