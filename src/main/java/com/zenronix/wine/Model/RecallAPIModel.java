/*
 * Pairs a Retrofit Call with the Callback for its response, plus an isForceUpdate flag, so the
 * three can be kept and passed around together.
 */
package com.zenronix.wine.Model;

import retrofit2.Call;
import retrofit2.Callback;

public class RecallAPIModel {
    public boolean isForceUpdate;
    /**
     * Call and Callback are raw types, so the response type is not checked at compile time.
     */
    public Call call;
    public Callback callback;

    /**
     * This constructor leaves isForceUpdate false; there is no setter for it, so only the other
     * constructor or the public field can set it.
     */
    public RecallAPIModel(Call call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    public RecallAPIModel(Call call, Callback callback, boolean isForceUpdate) {
        this.call = call;
        this.callback = callback;
        this.isForceUpdate = isForceUpdate;
    }


    public Call getCall() {
        return call;
    }

    public Callback getCallback() {
        return callback;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
