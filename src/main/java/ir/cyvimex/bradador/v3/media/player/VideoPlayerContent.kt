/*
 * Embeds a platform VideoView in Compose, filling the screen with playback controls, and starts
 * the fragment's video URL once the view is made.
 */
package ir.cyvimex.bradador.v3.media.player

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Written (it stands nowhere): plays the fragment's video with the platform's player. */
@Composable
fun VideoPlayerContent(fragment: VideoPlayerFragment) {
    val url = fragment.args.videoUrl ?: return
    // The factory runs only when the view is created, so a later recomposition does not reload the
    // video.
    AndroidView(
        factory = { context ->
            VideoView(context).apply {
                setMediaController(MediaController(context).also { it.setAnchorView(this) })
                setVideoURI(Uri.parse(url))
                start()
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}
