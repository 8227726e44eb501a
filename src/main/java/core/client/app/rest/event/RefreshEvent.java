package core.client.app.rest.event;

/** EventBus event: the login screen sets itself up again (remembered user, background, keyboard watcher). */
public class RefreshEvent {
}
