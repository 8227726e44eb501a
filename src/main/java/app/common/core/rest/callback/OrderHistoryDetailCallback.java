/*
 * Each construction passes a fresh OrderHistoryDetailResponseEvent to EventCallback, so every
 * callback instance owns its own event object rather than sharing one.
 */
package app.common.core.rest.callback;

import com.zenronix.wine.Rest.Event.OrderHistoryDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.OrderHistoryDetailResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts OrderHistoryDetailResponseEvent with an online order's details. */
public class OrderHistoryDetailCallback extends EventCallback<OrderHistoryDetailResponse, OrderHistoryDetailResponseEvent> {
    public OrderHistoryDetailCallback() {
        super(new OrderHistoryDetailResponseEvent());
    }
}
