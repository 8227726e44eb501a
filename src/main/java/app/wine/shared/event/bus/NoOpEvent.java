package app.wine.shared.event.bus;

/** EventBus event: does nothing. */
public class NoOpEvent {
}
