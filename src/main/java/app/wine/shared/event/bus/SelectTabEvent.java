/*
 * tabIndex defaults to 0, which matches none of the tabs 1 to 3.
 */
package app.wine.shared.event.bus;

/** EventBus event: selects a bottom tab by its index (1 home, 2 scan and buy, 3 my account). */
public class SelectTabEvent {
    public int tabIndex;
}
