package common.app.core.events.types;

/** EventBus event: the session was ended from the profile update screen and has been cleared. */
public class LogoutCompleteEvent {
}
