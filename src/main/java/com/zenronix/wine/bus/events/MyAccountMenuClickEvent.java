/*
 * Carries the tapped AccountMenuItem to EventBus subscribers in a public field set by the
 * constructor.
 */
package com.zenronix.wine.bus.events;

import com.zenronix.wine.Adapter.MyAccountMainItemRecyclerViewAdapter;

/** EventBus event: A tapped My Account menu item. */
public class MyAccountMenuClickEvent {
    public MyAccountMainItemRecyclerViewAdapter.AccountMenuItem item;

    public MyAccountMenuClickEvent(MyAccountMainItemRecyclerViewAdapter.AccountMenuItem item) {
        this.item = item;
    }
}
