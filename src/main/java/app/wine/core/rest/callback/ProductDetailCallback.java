/*
 * All three request details go onto the event when the callback is built. A subscriber can then
 * match the reply to its product code and group even when several lookups overlap.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.ProductDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/**
 * Posts ProductDetailResponseEvent with a product's details, carrying the code asked for, and for
 * the point redemption page the redemption group (id) the product belongs to.
 */
public class ProductDetailCallback extends EventCallback<ProductDetailResponse, ProductDetailResponseEvent> {
    public ProductDetailCallback(String groupId, String productCode, boolean pointRedemption) {
        super(new ProductDetailResponseEvent());
        event.setId(groupId);
        event.setProductCode(productCode);
        event.setPointRedemtion(pointRedemption);
    }
}
