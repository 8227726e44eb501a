package app.wine.shared.event.bus;

/** EventBus event: hides MainActivity's bottom bar. */
public class BottomNavHideEvent {
}
