package app.wine.shared.bus.event;

/** EventBus event: the posts in AppState.blogStatus are new; the home page shows its wine blog. */
public class WineBlogEvent {
}
