package shared.wine.app.model.event;

/** EventBus event: the member's profile changed; product pages fetch their product again. */
public class ProfileRefreshEvent {
}
