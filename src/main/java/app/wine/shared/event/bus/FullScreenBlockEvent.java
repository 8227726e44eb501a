package app.wine.shared.event.bus;

/** EventBus event: blocks taps behind the full-screen page while it slides in. */
public class FullScreenBlockEvent {
}
