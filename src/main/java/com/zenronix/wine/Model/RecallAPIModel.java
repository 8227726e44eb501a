package com.zenronix.wine.Model;

import q.b_2;
import q.d_2;

/**
 * Keeps a call and its callback together with a force flag.
 */
public class RecallAPIModel {
    public boolean isForceUpdate;
    public b_2 call;
    public d_2 callback;

    /**
     * Leaves isForceUpdate false. The flag has no setter, so only the three-argument constructor
     * can set it.
     */
    public RecallAPIModel(b_2 call, d_2 callback) {
        this.call = call;
        this.callback = callback;
    }

    public RecallAPIModel(b_2 call, d_2 callback, boolean isForceUpdate) {
        this.call = call;
        this.callback = callback;
        this.isForceUpdate = isForceUpdate;
    }


    public b_2 getCall() {
        return call;
    }

    public d_2 getCallback() {
        return callback;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setCall(b_2 call) {
        this.call = call;
    }

    public void setCallback(d_2 callback) {
        this.callback = callback;
    }
}
