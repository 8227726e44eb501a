/*
 * Pairs the plain string reply of joining a shopper account to a card with ConnectEShopperEvent,
 * giving the base EventCallback a new event.
 */
package internal.app.core.network.callback;

import com.zenronix.wine.Rest.Event.ConnectEShopperEvent;
import com.zenronix.wine.Rest.Model.Response.ReturnStringResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts ConnectEShopperEvent with an online shopper account joined to a member card. */
public class ConnectEShopperCallback extends EventCallback<ReturnStringResponse, ConnectEShopperEvent> {
    public ConnectEShopperCallback() {
        super(new ConnectEShopperEvent());
    }
}
