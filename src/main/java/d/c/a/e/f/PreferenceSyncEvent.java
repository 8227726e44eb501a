package d.c.a.e.f;

/** EventBus event: preferences synchronised (no screen acts on it). */
public class PreferenceSyncEvent {
}
