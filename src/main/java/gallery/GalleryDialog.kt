/*
 * Shows a room's photos full screen in a Compose gallery inside a DialogFragment. newInstance
 * packs the image list, the start position and the title into the arguments; onCreateView reads
 * them back and hands them to showGalleryDialog, whose dismiss callback closes this fragment.
 */
package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): the room's photos full screen, from the one at "position", under the
 * room's "title": the app's gallery ([showGalleryDialog]); its close closes the dialog.
 */
class GalleryDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing list or title becomes empty; requireArguments throws only when no bundle was
        // set at all.
        val images = requireArguments().getStringArrayList(IMAGES).orEmpty()
        // A missing position reads as 0, the first image.
        val position = requireArguments().getInt(POSITION)
        val title = requireArguments().getString(TITLE).orEmpty()
        return ComposeView(inflater.context).apply {
            setContent {
                showGalleryDialog(
                    items = images.mapIndexed { index, image -> GalleryImage.RoomGalleryImage(index, image) },
                    initialImageUrl = images.getOrNull(position),
                    title = title,
                    onDismiss = { dismiss() },
                )
            }
        }
    }

    companion object {
        private const val IMAGES = "images"
        private const val POSITION = "position"
        private const val TITLE = "title"

        fun newInstance(images: List<String>, position: Int, title: String): GalleryDialog = GalleryDialog().apply {
            arguments = Bundle().apply {
                // The list is copied because the Bundle stores an ArrayList.
                putStringArrayList(IMAGES, ArrayList(images))
                putInt(POSITION, position)
                putString(TITLE, title)
            }
        }
    }
}
