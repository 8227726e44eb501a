package com.zenronix.wine.bus.events;

/** EventBus event: a one-time password asked for from My Account has been sent or verified. */
public class OtpCompletedEvent {
}
