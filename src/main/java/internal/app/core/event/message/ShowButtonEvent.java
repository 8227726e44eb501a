package internal.app.core.event.message;

/** EventBus event: shows the form's confirm button again (posted when the keyboard closes). */
public class ShowButtonEvent {
}
