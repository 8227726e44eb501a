package app.wine.shared.event.bus;

/** EventBus event: shows the loading overlay. */
public class PrepareLoadingEvent {
}
