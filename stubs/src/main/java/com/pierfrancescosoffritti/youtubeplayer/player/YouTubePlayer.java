/*
 * Stand-in for YouTubePlayer of android-youtube-player 8.x (not served here): the members the app
 * calls.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    boolean addListener(YouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);
}
