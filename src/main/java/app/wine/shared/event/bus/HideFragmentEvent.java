package app.wine.shared.event.bus;

/** EventBus event: the full-screen page slides out. */
public class HideFragmentEvent {
}
