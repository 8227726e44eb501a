package app.wine.core.bus.event;

/** EventBus event: buys the product shown on the product page. */
public class BuyEvent {
}
