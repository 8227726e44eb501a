/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served here; the first commit also names
 * it d.j.a.f.b_2, whose a(int) is onTabSelect). Reselecting is optional for the app's listeners.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    default void onTabReselect(int position) {
    }
}
