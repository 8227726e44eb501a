package d.c.a.e.f;

/** EventBus event: A preference question already has its most answers chosen. */
public class MaxSelectionEvent {
}
