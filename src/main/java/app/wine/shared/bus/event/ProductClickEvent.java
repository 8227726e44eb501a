/*
 * A plain data holder posted on the app's event bus. Fields keep their Java defaults (null, false
 * or 0) unless the poster sets them, so isRedemptionProduct is false for ordinary taps.
 */
package app.wine.shared.bus.event;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/**
 * EventBus event: a tap on a product of the home page. A redemption product opens its redemption
 * page with the points, money and codes given here; any other product opens its detail page.
 */
public class ProductClickEvent {
    public ProductDetailResponse product;
    public String itemCode;
    public String voucherCode;
    public boolean isRedemptionProduct;
    public int pointsToRedeem;
    public String moneyToRedeem;
    public String title;
    public String priceAndPoint;
}
