/*
 * Stand-in for StfalconImageViewer's OnImageChangeListener (not served here; the first commit names
 * it d.r.a.g.a). The stand-in shows one image, so it never calls it.
 */
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    default void onImageChange(int position) {
    }
}
