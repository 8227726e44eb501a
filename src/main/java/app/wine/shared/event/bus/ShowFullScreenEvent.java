package app.wine.shared.event.bus;

/** Slides the full-screen fragment container in (MainActivity). */
public class ShowFullScreenEvent {
}
