package app.wine.shared.bus.event;

/** EventBus event: the home page hides its wine carousel. */
public class HideWineCarouselEvent {
}
