package app.wine.shared.event.bus;

/** EventBus event: the member has logged in or the session has ended; screens redraw for it. */
public class LoginStateEvent {
}
