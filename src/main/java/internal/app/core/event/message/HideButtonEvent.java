package internal.app.core.event.message;

/** EventBus event: hides the form's confirm button (posted while the keyboard is open). */
public class HideButtonEvent {
}
