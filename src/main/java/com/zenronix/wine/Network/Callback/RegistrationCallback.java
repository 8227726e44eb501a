/*
 * Ties registration replies to their event type for the shared EventCallback handling.
 */
package com.zenronix.wine.Network.Callback;

import com.zenronix.wine.Rest.Event.RegistrationResponseEvent;
import com.zenronix.wine.Rest.Model.Response.RegistrationResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts RegistrationResponseEvent with a registration. */
public class RegistrationCallback extends EventCallback<RegistrationResponse, RegistrationResponseEvent> {
    public RegistrationCallback() {
        // Each callback gets its own new event object to fill and post.
        super(new RegistrationResponseEvent());
    }
}
