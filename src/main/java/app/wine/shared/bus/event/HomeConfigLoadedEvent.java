package app.wine.shared.bus.event;

/** EventBus event: the home content config is loaded; the home page refreshes its texts and sections. */
public class HomeConfigLoadedEvent {
}
