/*
 * Shows a titled alert dialog with one image view per path, stacked vertically and each loaded by
 * Glide. newInstance stores the paths and title in the arguments, and onCreateDialog reads them
 * back to build the views.
 */
package gallery

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/** Written (it stands nowhere): shows images (files or addresses) under a title. */
class ImageGalleryDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // With no paths the column stays empty, so the dialog shows only its title.
        args.getStringArrayList(ARG_PATHS).orEmpty().forEach { path ->
            column.addView(ImageView(requireContext()).apply {
                // Lets each view's bounds follow its image so the aspect ratio is kept.
                adjustViewBounds = true
                Glide.with(this).load(path).into(this)
            })
        }
        return AlertDialog.Builder(requireContext()).setTitle(args.getString(ARG_TITLE)).setView(column).create()
    }

    companion object {
        private const val ARG_PATHS = "paths"
        private const val ARG_TITLE = "title"

        fun newInstance(paths: List<String>, title: String) = ImageGalleryDialog().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_PATHS, ArrayList(paths))
                putString(ARG_TITLE, title)
            }
        }
    }
}
