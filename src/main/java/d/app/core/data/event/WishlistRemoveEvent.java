/*
 * A plain tracking holder with no constructor: strings stay null and price stays 0.0 unless the
 * poster sets them.
 */
package d.app.core.data.event;

/** EventBus event: Tells that a product was taken out of a wish list, for tracking. */
public class WishlistRemoveEvent {
    public String name;
    public String code;
    public String brand;
    public double price;
    public String currency;
    public String categories;
    public String variantType;
    public String customListName;
}
