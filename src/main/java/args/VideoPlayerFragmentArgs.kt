package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (the navigation plugin would generate it): the video player's argument, its video. */
data class VideoPlayerFragmentArgs(val videoUrl: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs = VideoPlayerFragmentArgs(bundle.getString("videoUrl"))
    }
}
