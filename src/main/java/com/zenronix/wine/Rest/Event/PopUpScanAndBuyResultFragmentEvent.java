/*
 * Adds no fields to BaseEvent, so its type is its only content.
 */
package com.zenronix.wine.Rest.Event;

import d.c.a.e.BaseEvent;

public class PopUpScanAndBuyResultFragmentEvent extends BaseEvent {
}
