package shared.wine.app.bus.events;

/** EventBus event: a page of the inbox was added to AppState.inboxes; the edit page shows it. */
public class InboxUpdatedEvent {
}
