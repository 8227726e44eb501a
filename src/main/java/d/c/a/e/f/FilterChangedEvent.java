package d.c.a.e.f;

/**
 * EventBus event: a filter was applied (the history period sheet, whose tab is
 * AppState.pointFilterIndex, or the store locator's region and district filters).
 */
public class FilterChangedEvent {
}
