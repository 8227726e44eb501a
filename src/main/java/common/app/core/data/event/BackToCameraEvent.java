package common.app.core.data.event;

/** EventBus event: the camera search's result page went back to the camera. */
public class BackToCameraEvent {
}
