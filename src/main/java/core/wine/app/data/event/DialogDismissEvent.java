/*
 * fragmentName is null unless the poster sets it; there is no constructor.
 */
package core.wine.app.data.event;

/** A dialog or dialog-like page has closed; fragmentName says which screen posted it. */
public class DialogDismissEvent {
    public String fragmentName;
}
