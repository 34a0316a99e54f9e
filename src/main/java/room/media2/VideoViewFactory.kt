/*
 * Builds a VideoView for AndroidView that plays a fixed remote clip, with a media controller
 * attached and separate listeners for info and error callbacks.
 */
package room.media2

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import app.calviro.RenderStartListener

object VideoViewFactory : (Context) -> VideoView {
    override fun invoke(ctx: Context): VideoView {
        val controller = MediaController(ctx)
        return VideoView(ctx).apply {
            setMediaController(controller)
            controller.show()
            setVideoURI(
                Uri.parse("https://storage.example/host-assets/learning/7-take-photos.mp4")
            )
            setOnInfoListener(RenderStartListener())
            setOnErrorListener(MediaErrorListener())
            // Calling start here makes playback begin once the clip is prepared, with no user
            // action needed.
            start()
        }
    }
}
