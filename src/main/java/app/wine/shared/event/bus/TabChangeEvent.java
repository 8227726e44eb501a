/*
 * Both fields are plain; reselect defaults to false, which marks a newly selected tab.
 */
package app.wine.shared.event.bus;

/** EventBus event: a bottom tab was selected (1 home, 3 my account, 4 more; 0 while the point balance loads). */
public class TabChangeEvent {
    public int tab;
    /** True when the tab that was already shown was selected again. */
    public boolean reselect;
}
