/*
 * Carries one unread count to EventBus subscribers; the constructor sets it.
 */
package app.common.core.event;

/** EventBus event: The number of unread inbox messages after one was read (0 when the session ends). */
public class UnreadCountEvent {
    public int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }
}
