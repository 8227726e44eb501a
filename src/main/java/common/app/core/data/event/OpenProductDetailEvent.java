/*
 * Plain holder filled field by field; scrollToReview defaults to false, so the page opens at its
 * top.
 */
package common.app.core.data.event;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

/** EventBus event: Opens a scanned product's detail page, optionally at its reviews. */
public class OpenProductDetailEvent {
    public ProductDetailResponse product;
    public boolean scrollToReview;
}
