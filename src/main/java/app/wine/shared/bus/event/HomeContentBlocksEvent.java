package app.wine.shared.bus.event;

/** EventBus event: the content in AppState.contentStatus is new; the home page shows its content blocks. */
public class HomeContentBlocksEvent {
}
