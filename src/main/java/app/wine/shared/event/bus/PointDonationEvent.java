package app.wine.shared.event.bus;

/** EventBus event: opens the point donation page (MainActivity). */
public class PointDonationEvent {
}
