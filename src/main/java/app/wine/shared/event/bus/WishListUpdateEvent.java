package app.wine.shared.event.bus;

/** EventBus event: the wish lists (AppState.wishlists) were loaded again. */
public class WishListUpdateEvent {
}
