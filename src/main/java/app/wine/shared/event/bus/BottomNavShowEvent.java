package app.wine.shared.event.bus;

/** EventBus event: shows MainActivity's bottom bar again. */
public class BottomNavShowEvent {
}
