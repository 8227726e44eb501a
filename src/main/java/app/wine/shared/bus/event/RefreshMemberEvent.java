package app.wine.shared.bus.event;

/** EventBus event: the member's balance and level are new; the home page refreshes its member section. */
public class RefreshMemberEvent {
}
