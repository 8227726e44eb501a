/*
 * locked defaults to false unless the poster sets it before posting.
 */
package app.wine.shared.event.bus;

/** EventBus event: keeps the loading overlay shown (locked) until it is unlocked. */
public class LoadingLockEvent {
    public boolean locked;
}
