package app.wine.shared.bus.event;

/** EventBus event: the gift ideas in AppState.giftIdeaStatus are new; the home page shows them. */
public class GiftIdeasEvent {
}
