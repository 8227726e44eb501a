package app.wine.core.bus.event;

/** EventBus event: the app config was checked again (the QR screen posts it when it closes). */
public class ConfigCheckEvent {
}
