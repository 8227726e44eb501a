package app.wine.shared.event.bus;

/** EventBus event: reloads the home and account content (after a login, logout or language change). */
public class RefreshAllEvent {
}
