/*
 * Keeps a VideoView in step with a shared flag, starting playback when it is true and pausing
 * otherwise.
 */
package app.calviro

import android.widget.VideoView
import androidx.compose.runtime.MutableState

class VideoPlaybackUpdater(private val playingState: MutableState<Boolean>) : (VideoView) -> Unit {
  override fun invoke(videoView: VideoView) {
    if (playingState.value) {
      videoView.start()
    } else {
      videoView.pause()
    }
  }
}
