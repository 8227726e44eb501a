package app.wine.core.model.event;

/** EventBus event: the coupon detail has closed; the coupon list shows its progress and reloads. */
public class ShowProgressEvent {
}
