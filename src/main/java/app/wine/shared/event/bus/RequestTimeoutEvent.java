package app.wine.shared.event.bus;

/** EventBus event: a request timed out (MainActivity turns it into ApiTimeoutEvent). */
public class RequestTimeoutEvent {
}
