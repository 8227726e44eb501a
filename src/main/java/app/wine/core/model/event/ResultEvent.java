/*
 * A plain holder whose unset fields stay false and null, which reads as closing without a message.
 */
package app.wine.core.model.event;

/**
 * EventBus event: the address form has closed. success asks the edit-profile screen to show
 * message and refresh; false closes without a message.
 */
public class ResultEvent {
    public boolean success;
    public String message;
}
