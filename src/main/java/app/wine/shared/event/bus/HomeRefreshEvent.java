/*
 * Carries one flag, set only through the constructor, that says whether a loading indicator should
 * show.
 */
package app.wine.shared.event.bus;

/** EventBus event: loads the home and account content; posted by the main screen's first resume. */
public class HomeRefreshEvent {
    public boolean showLoading;

    public HomeRefreshEvent(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
