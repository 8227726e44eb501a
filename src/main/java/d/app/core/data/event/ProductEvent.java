/*
 * productCode is null until the poster sets it; there is no constructor.
 */
package d.app.core.data.event;

/** EventBus event: Opens the detail page of the product with this code. */
public class ProductEvent {
    public String productCode;
}
