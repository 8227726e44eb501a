package com.zenronix.wine.bus.events;

/** EventBus event: opens the membership upgrade form from My Account (not the API reply of the upgrade). */
public class MembershipUpgradeEvent {
}
