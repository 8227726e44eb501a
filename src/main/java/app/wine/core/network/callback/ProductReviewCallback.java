/*
 * Creates the review event up front and stamps it with the product code, so the code set before
 * the request is still on the event when the reply is posted.
 */
package app.wine.core.network.callback;

import com.zenronix.wine.Rest.Event.ProductReviewEvent;
import com.zenronix.wine.Rest.Model.Response.ProductReviewResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts ProductReviewEvent with a page of a product's customer reviews, carrying its code. */
public class ProductReviewCallback extends EventCallback<ProductReviewResponse, ProductReviewEvent> {
    public ProductReviewCallback(String productCode) {
        super(new ProductReviewEvent());
        event.setCode(productCode);
    }
}
