package app.wine.shared.event.bus;

/** EventBus event: the splash asked for the account to be loaded again once the main screen is up. */
public class CallMyAccountEvent {
}
