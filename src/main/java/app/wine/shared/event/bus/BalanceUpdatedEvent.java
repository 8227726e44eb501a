package app.wine.shared.event.bus;

/** EventBus event: the member's account (level, balance, name) was refreshed; the home page's member section redraws. */
public class BalanceUpdatedEvent {
}
