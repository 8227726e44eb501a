/*
 * Decides from the ringer mode whether a scan beep is wanted and, the first time it is, loads the
 * beep sound into the MediaPlayer kept in mediaPlayer.
 */
package app.wine.core.scanner.feedback;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.zenronix.wine.R;

/** The beep played on a successful scan: only when the ringer is on normal. */
public final class BeepManager {

    public final Activity activity;
    public MediaPlayer mediaPlayer;
    public boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Read again on every call, so a change of ringer mode takes effect at the next
        // updatePrefs.
        playBeep = audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // The player is created once; a later silent ringer clears playBeep but keeps the player.
        if (playBeep && mediaPlayer == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            // null when the sound can't be loaded; the scan then stays silent
            mediaPlayer = MediaPlayer.create(activity, R.raw.beep);
        }
    }
}
