/*
 * message is set once at construction; the field stays public and writable.
 */
package core.wine.app.data.event;

/** A dialog has been shown, with its message. */
public class ShowDialogEvent {
    public String message;

    public ShowDialogEvent(String message) {
        this.message = message;
    }
}
