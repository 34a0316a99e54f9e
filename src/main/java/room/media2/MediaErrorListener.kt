package room.media2

import android.media.MediaPlayer
import timber.log.Timber

/**
 * The guide videos' error listener: logs the player's error and reports it as handled, so the
 * player shows no error dialog of its own over the screen.
 */
class MediaErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Timber.w("video error %d (%d)", what, extra)
        return true
    }
}
