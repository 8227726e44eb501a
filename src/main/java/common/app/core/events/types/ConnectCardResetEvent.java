package common.app.core.events.types;

/** EventBus event: the card connection flow was reset; the profile update screen drops its loader. */
public class ConnectCardResetEvent {
}
