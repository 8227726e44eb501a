package app.wine.core.event.search;

/** EventBus event: empties the text search page's search box. */
public class ClearSearchEvent {
}
