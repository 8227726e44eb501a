package app.wine.shared.event.bus;

/** EventBus event: the tabs are set up again and the current one goes back to its root page. */
public class TabRefreshEvent {
}
