package app.wine.shared.event.bus;

/** EventBus event: loads the point balance and then shows the member QR code. */
public class PointBalanceRequestEvent {
}
