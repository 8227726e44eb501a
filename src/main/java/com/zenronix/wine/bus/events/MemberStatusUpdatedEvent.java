package com.zenronix.wine.bus.events;

/** EventBus event: UserSession holds the refreshed tier and points; the My Account header redraws. */
public class MemberStatusUpdatedEvent {
}
