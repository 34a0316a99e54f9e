package ir.cyvimex.bradador.v3.media.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** Written (the navigation plugin would generate it): the media detail's argument, the image's place. */
data class MediaDetailFragmentArgs(val mediaIndex: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaDetailFragmentArgs = MediaDetailFragmentArgs(bundle.getInt("mediaIndex"))
    }
}
