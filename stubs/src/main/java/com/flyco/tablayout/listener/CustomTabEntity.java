/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout:FlycoTabLayout_Lib, not served
 * here; the first commit also names it d.j.a.f.a): one tab's title and icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
