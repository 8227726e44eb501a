package app.wine.core.event.message;

/**
 * An event that carries nothing; the base screens subscribe to it so that every screen can be
 * registered on the bus, also one without handlers of its own.
 */
public class EmptyEvent {
}
