package app.wine.core.event.message;

/** EventBus event: the account has been loaded and UserSession holds its values. */
public class MemberInfoUpdatedEvent {
}
