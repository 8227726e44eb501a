/*
 * Stand-in for YouTubePlayerListener of android-youtube-player 8.x (not served here): only the
 * ready callback, the one the app uses.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    void onReady();
}
