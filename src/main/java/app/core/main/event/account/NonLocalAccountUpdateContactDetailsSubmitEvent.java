package app.core.main.event.account;

/** EventBus event: non-local contact details were submitted (the edit-profile screen takes no action on it). */
public class NonLocalAccountUpdateContactDetailsSubmitEvent {
}
