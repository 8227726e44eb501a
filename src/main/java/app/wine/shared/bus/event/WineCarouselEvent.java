/*
 * titleOnly defaults to false, which means the whole carousel is new.
 */
package app.wine.shared.bus.event;

/** EventBus event: the wine carousel in AppState.wineCarouselStatus is new; titleOnly when only its title is. */
public class WineCarouselEvent {
    public boolean titleOnly;
}
