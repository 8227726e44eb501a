package com.zenronix.wine.bus.events;

/** EventBus event: hides the My Account loading overlay. */
public class HideAccountLoadingEvent {
}
