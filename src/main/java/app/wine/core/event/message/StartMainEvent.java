package app.wine.core.event.message;

/** Asks the splash to go on to the main screen. */
public class StartMainEvent {
}
