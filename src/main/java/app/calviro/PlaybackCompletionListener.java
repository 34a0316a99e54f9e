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
        // This is the only write here: playback has ended, so the playing flag that it is given reads false.
        this.completedFlag.setValue(false);
    }

}
