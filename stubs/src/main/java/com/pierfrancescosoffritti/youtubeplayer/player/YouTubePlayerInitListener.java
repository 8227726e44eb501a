/*
 * Stand-in for YouTubePlayerInitListener of android-youtube-player 8.x (not served here).
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
