package app.wine.shared.event.bus;

/** EventBus event: opens the login page. */
public class OpenLoginEvent {
}
