/*
 * Holds a PointBalanceResponse and an isNeedShowQrFragment flag on a BaseEvent subclass. Both
 * fields are public, the flag defaults to false, and the response stays null until set.
 */
package com.zenronix.wine.Rest.Event;

import com.zenronix.wine.Rest.Model.Response.PointBalanceResponse;

import d.c.a.e.BaseEvent;

public class PointBalanceEvent extends BaseEvent {


    public PointBalanceResponse response;

    /**
     * The getter shares this field's name, isNeedShowQrFragment, while the setter drops the "is"
     * prefix.
     */
    public boolean isNeedShowQrFragment;

    public boolean isNeedShowQrFragment() {
        return isNeedShowQrFragment;
    }

    public void setNeedShowQrFragment(boolean needShowQrFragment) {
        isNeedShowQrFragment = needShowQrFragment;
    }

    public PointBalanceResponse getResponse() {
        return response;
    }

    public void setResponse(PointBalanceResponse response) {
        this.response = response;
    }
}
