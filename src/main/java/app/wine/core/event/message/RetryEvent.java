package app.wine.core.event.message;

/** Asks the splash to check the app's config again after an offline spell. */
public class RetryEvent {
}
