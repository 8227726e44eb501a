package app.wine.shared.event.bus;

/** EventBus event: a request found no network; MainActivity shows the offline dialog. */
public class OfflineEvent {
}
