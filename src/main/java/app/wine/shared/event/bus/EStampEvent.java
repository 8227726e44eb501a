package app.wine.shared.event.bus;

/** EventBus event: opens the e-stamp campaign list. */
public class EStampEvent {
}
