/*
 * Stand-in for the Insider SDK's event (com.useinsider.insider.InsiderEvent), made by
 * Insider.Instance.tagEvent(name); build() records it, which here does nothing.
 */
package com.pelteno.insider;

public class InsiderEvent {
    public final String name;

    InsiderEvent(String name) {
        this.name = name;
    }

    public void build() {
    }
}
