/*
 * Bus message carrying the product's code and its loaded detail. Both fields are set by the
 * sender.
 */
package app.wine.core.event.model;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/** EventBus event: Opens the add-to-cellar panel for a related product. */
public class WishlistSelectedEvent {
    public String productCode;
    public ProductDetailResponse productDetail;
}
