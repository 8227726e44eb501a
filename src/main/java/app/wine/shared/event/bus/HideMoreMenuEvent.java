package app.wine.shared.event.bus;

/** EventBus event: closes the More drawer. */
public class HideMoreMenuEvent {
}
