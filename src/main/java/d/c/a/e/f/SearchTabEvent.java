/*
 * Carries the title of the tapped brands tab, set once by the constructor.
 */
package d.c.a.e.f;

/** EventBus event: A tapped brands tab, by its title. */
public class SearchTabEvent {
    public String tabName;

    public SearchTabEvent(String tabName) {
        this.tabName = tabName;
    }
}
