/*
 * url stays null unless the poster sets it before posting.
 */
package app.wine.shared.event.bus;

/** EventBus event: opens the code-scanning camera with a page to show. */
public class OpenCameraUrlEvent {
    public String url;
}
