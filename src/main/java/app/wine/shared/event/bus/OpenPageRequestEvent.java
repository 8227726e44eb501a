/*
 * Wraps one PageRequest, which stays null unless set before posting.
 */
package app.wine.shared.event.bus;

import app.wine.core.util.PageRequest;

/** EventBus event: after login, MainActivity opens the page that was asked for before it. */
public class OpenPageRequestEvent {
    public PageRequest request;
}
