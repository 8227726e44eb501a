/*
 * Bus message carrying only the code of the product to open.
 */
package app.wine.core.event.model;

/** EventBus event: Opens the detail page of a related product. */
public class OpenProductEvent {
    public String productCode;
}
