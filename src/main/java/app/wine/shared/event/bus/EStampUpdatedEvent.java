package app.wine.shared.event.bus;

/** EventBus event: the member's e-stamps have been updated from the account. */
public class EStampUpdatedEvent {
}
