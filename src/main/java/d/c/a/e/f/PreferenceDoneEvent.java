package d.c.a.e.f;

/** EventBus event: an answer screen has written its choices into the edited preferences. */
public class PreferenceDoneEvent {
}
