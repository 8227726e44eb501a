package app.wine.shared.event.bus;

/** EventBus event: opens the points-redemption catalogue (MainActivity). */
public class PointRedemptionEvent {
}
