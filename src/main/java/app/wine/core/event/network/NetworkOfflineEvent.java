package app.wine.core.event.network;

/** A request could not be sent because the phone is offline; the screen offers to try again. */
public class NetworkOfflineEvent {
}
