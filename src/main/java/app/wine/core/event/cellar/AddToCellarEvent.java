/*
 * Bus message carrying the product that the add-to-cellar sheet should offer. The constructor
 * stores the product as given.
 */
package app.wine.core.event.cellar;

import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;

/** EventBus event: Asks for the add-to-cellar sheet for a product that is not in a wish list yet. */
public class AddToCellarEvent {
    public RetrieveWishlistResponse.EntriesBean.ProductBean product;

    /**
     * The product is kept by reference, so subscribers see the same object the sender holds.
     */
    public AddToCellarEvent(RetrieveWishlistResponse.EntriesBean.ProductBean product) {
        this.product = product;
    }
}
