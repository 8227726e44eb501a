/*
 * Plain holder; wishlistId stays null until the poster sets it.
 */
package app.common.core.rest.event;

/** EventBus event: Asks to delete the wish list with this id. */
public class RemoveCellarItemEvent {
    public String wishlistId;
}
