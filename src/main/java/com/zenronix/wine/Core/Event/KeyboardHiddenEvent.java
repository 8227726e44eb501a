package com.zenronix.wine.Core.Event;

/** EventBus event: the soft keyboard has closed. */
public class KeyboardHiddenEvent {
}
