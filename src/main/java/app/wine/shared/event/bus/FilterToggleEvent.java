package app.wine.shared.event.bus;

/** EventBus event: opens or closes the history period filter sheet of the main screen. */
public class FilterToggleEvent {
}
