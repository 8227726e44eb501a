package app.wine.shared.event.bus;

/**
 * An event kept while the user logs in, posted again once the login flow is done.
 */
public class PendingEvent {
}
