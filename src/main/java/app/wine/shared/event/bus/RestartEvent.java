package app.wine.shared.event.bus;

/** EventBus event: restarts the main screen. */
public class RestartEvent {
}
