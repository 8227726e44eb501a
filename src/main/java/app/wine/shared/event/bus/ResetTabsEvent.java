package app.wine.shared.event.bus;

/** EventBus event: every tab goes back to its root page and the home tab shows. */
public class ResetTabsEvent {
}
