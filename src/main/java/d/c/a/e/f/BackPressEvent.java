package d.c.a.e.f;

/** EventBus event: asks the screen in front to go back, as the system back key does. */
public class BackPressEvent {
}
