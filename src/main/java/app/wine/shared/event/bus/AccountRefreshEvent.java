/*
 * Carries one flag, set only through the constructor, that says whether loading should show.
 */
package app.wine.shared.event.bus;

/** EventBus event: the account data has been refreshed; the My Account page redraws. */
public class AccountRefreshEvent {
    public boolean showLoading;

    public AccountRefreshEvent(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
