/*
 * The label, set through the constructor, is all that identifies the tapped item.
 */
package app.wine.shared.event.bus;

/** EventBus event: A tapped More menu item, by its label. */
public class MoreItemClickEvent {
    public String itemName;

    public MoreItemClickEvent(String itemName) {
        this.itemName = itemName;
    }
}
