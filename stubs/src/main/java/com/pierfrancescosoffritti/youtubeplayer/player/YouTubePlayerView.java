/*
 * Stand-in for YouTubePlayerView of android-youtube-player 8.x (package
 * com.pierfrancescosoffritti.youtubeplayer.player; not served here), with the members the app
 * calls: an empty frame in place of the web player. initialize hands its player to the listener at
 * once, and the player is ready as soon as a listener is added; no video is fetched or played.
 */
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** handleNetworkEvents: the library waits for a connection; the stand-in starts at once. */
    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        listener.onInitSuccess(player);
    }

    /** The library frees its web player here; the stand-in holds none. */
    public void release() {
    }

    static class Player implements YouTubePlayer {
        String videoId;

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            listener.onReady();
            return true;
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
        }
    }
}
