package app.wine.shared.bus.event;

/** EventBus event: the home page runs its resume steps again. */
public class ReloadHomeEvent {
}
