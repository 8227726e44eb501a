package core.app.common.event.model;

/** EventBus event: the app's language has been changed; screens redraw their texts. */
public class LanguageChangedEvent {
}
