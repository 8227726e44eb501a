package app.wine.core.event.message;

/**
 * Posted when a reply says that the member's session has expired (E100003), after the session has
 * been cleared.
 */
public class SessionExpiredEvent {
}
