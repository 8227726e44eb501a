package app.wine.shared.event.bus;

/** EventBus event: not used by any screen (its handler in MainActivity only throws). */
public class InvalidEvent {
}
