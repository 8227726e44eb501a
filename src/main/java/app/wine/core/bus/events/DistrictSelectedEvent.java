/*
 * Carries the district picked in the store filter to the screens subscribed on the bus.
 */
package app.wine.core.bus.events;

import com.zenronix.wine.Rest.Model.Response.StoreLocatorFilterListResponse;

/** EventBus event: A district picked in the store filter. */
public class DistrictSelectedEvent {
    /**
     * Set by the poster before posting.
     */
    public StoreLocatorFilterListResponse.IsosBean.RegionsBean.DistrictsBean district;
}
