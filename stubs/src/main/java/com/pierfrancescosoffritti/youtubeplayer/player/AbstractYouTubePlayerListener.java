/*
 * Stand-in for AbstractYouTubePlayerListener of android-youtube-player 8.x (not served here): a
 * listener whose callbacks do nothing unless overridden.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
