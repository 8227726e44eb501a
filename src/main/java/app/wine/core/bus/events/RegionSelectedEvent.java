package app.wine.core.bus.events;

/** EventBus event: A region picked in the store filter (AppState.selectedRegion holds it). */
public class RegionSelectedEvent {
}
