/*
 * Delivers an OTP check reply as a VerifyOTPEvent, tagged with an id that all instances share.
 */
package com.zenronix.wine.Rest.Callback;

import com.zenronix.wine.Rest.Event.VerifyOTPEvent;
import com.zenronix.wine.Rest.Model.Response.VerifyOTPResponse;

import app.wine.core.rest.callback.EventCallback;

/**
 * Posts VerifyOTPEvent with the result of an OTP check. The unique id is static: the screen sets
 * it just before enqueueing, and the reply carries the value set last.
 */
public class VerifyOTPCallback extends EventCallback<VerifyOTPResponse, VerifyOTPEvent> {
    /**
     * Null until first set; assigning it changes the id seen by every instance, including ones
     * already enqueued.
     */
    public static String uniqueId;

    public VerifyOTPCallback() {
        super(new VerifyOTPEvent());
    }

    @Override
    public String getUniqueID() {
        // Overrides the inherited id with the static value.
        return uniqueId;
    }
}
