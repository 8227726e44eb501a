package com.zenronix.wine.Core.Event;

/** EventBus event: the soft keyboard has opened. */
public class KeyboardShownEvent {
}
