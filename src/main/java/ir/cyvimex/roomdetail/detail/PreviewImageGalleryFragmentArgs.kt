package ir.cyvimex.roomdetail.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Written, as Safe Args would make it from a destination: the preview fragment's arguments. The
 * fragment reads none of them (its component reads the room id from the same bundle).
 */
class PreviewImageGalleryFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewImageGalleryFragmentArgs = PreviewImageGalleryFragmentArgs()
    }
}
