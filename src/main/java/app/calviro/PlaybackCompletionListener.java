package app.calviro;

import androidx.compose.runtime.MutableState;

import android.media.MediaPlayer;

/**
 * Marks the playback as finished in observable state.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MutableState completedFlag;

    public PlaybackCompletionListener(MutableState completedFlag) {
        this.completedFlag = completedFlag;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // This is the only write here, and it never resets the flag to false.
        this.completedFlag.setValue(true);
    }

}
