/*
 * One callback with no arguments: the receiver reads the picked prefix from AppState afterwards.
 */
package common.app.core.events.types;

/** Told by the phone prefix picker that a prefix was picked (and stored in AppState). */
public interface PrefixCallback {
    void onComplete();
}
