/*
 * Carries the tapped coupon over the bus to the subscriber that opens its detail.
 */
package app.wine.core.model.event;

import com.zenronix.wine.Rest.Model.Response.CouponResponse;

/** EventBus event: Opens the detail of a tapped coupon. */
public class CouponSelectedEvent {
    public CouponResponse coupon;
}
