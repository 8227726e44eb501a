package app.wine.shared.event.bus;

/** EventBus event: AppState.wishlists holds the member's wish lists as just loaded. */
public class WishListUpdateEvent {
}
