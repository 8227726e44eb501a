package app.wine.shared.bus.event;

/** EventBus event: the home page refreshes its member section and tracks the screen. */
public class RefreshHomePageEvent {
}
