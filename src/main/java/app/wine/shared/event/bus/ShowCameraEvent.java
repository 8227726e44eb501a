package app.wine.shared.event.bus;

/** EventBus event: the camera opens again (from the camera search's result page). */
public class ShowCameraEvent {
}
