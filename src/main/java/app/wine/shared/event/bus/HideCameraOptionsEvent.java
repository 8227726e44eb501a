package app.wine.shared.event.bus;

/** EventBus event: closes MainActivity's camera sheet. */
public class HideCameraOptionsEvent {
}
