/*
 * Builds a VideoView for a fixed remote video, attaches render-start, error and completion
 * listeners, and starts playback at once.
 */
package app.calviro

import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.MutableState
import room.media2.MediaErrorListener

class VideoViewFactory(private val playingState: MutableState<Boolean>) : (Context) -> VideoView {
  override fun invoke(context: Context) =
    VideoView(context).apply {
      setVideoURI(
        Uri.parse("https://cdn.videohost.example/images-new/Video/Host-Guide.mp4")
      )
      setOnInfoListener(RenderStartListener())
      setOnErrorListener(MediaErrorListener())
      // Receives the same playingState the factory holds, so playback state is shared with this
      // listener.
      setOnCompletionListener(PlaybackCompletionListener(playingState))
      // Starts playback as soon as the view is built, whatever playingState currently holds.
      start()
    }
}
