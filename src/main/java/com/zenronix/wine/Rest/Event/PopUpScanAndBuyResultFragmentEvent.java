package com.zenronix.wine.Rest.Event;

import d.c.a.e.b_2;

/**
 * Has no fields of its own; only its class and what it inherits matter.
 */
public class PopUpScanAndBuyResultFragmentEvent extends b_2 {
}
