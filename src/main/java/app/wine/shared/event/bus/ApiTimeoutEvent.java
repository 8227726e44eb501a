package app.wine.shared.event.bus;

/** EventBus event: a request timed out; MainActivity offers to retry the requests kept for it. */
public class ApiTimeoutEvent {
}
