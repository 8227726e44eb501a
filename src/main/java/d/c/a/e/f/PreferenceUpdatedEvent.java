package d.c.a.e.f;

/** EventBus event: the edited preferences were replaced; the question list shows them again. */
public class PreferenceUpdatedEvent {
}
