package app.wine.core.event.message;

/** EventBus event: the member's class has changed (e.g. to Gold+); the account screens redraw. */
public class MemberClassChangedEvent {
}
