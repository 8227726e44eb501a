package shared.wine.app.bus.events;

/** Asks the screens on show to load their content again. */
public class RefreshPageEvent {
}
