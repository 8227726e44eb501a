package app.wine.shared.event.bus;

/** EventBus event: opens the preference questions. */
public class OpenPreferencesEvent {
}
