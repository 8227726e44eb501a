/*
 * Plain holder; store is null until the poster sets it.
 */
package app.core.main.event.store;

import com.zenronix.wine.Rest.Model.Response.StoreLocatorListResponse;

/** EventBus event: A store picked in the store locator list. */
public class StoreSelectedEvent {
    public StoreLocatorListResponse.Stores store;
}
