package shared.app.core.feature.listeners.phone;

/** Receives the phone prefix picked in PrifixMainAdapter; the adapter calls it as a PrefixPicker. */
public interface PrefixListener {
}
