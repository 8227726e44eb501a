/*
 * productId holds the product code and stays null unless set before posting.
 */
package app.wine.shared.event.bus;

/** EventBus event: opens a product's detail page by its code. */
public class OpenProductDetailEvent {
    public String productId;
}
