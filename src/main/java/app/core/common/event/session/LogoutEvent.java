package app.core.common.event.session;

/** EventBus event: the member is logged out (too many wrong passwords when sharing points). */
public class LogoutEvent {
}
