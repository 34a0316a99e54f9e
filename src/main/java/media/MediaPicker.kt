package media

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): picks images from the device's documents: one, or several when
 * [multiple]; null when the user cancels.
 */
class MediaPickerContract(private val multiple: Boolean) : ActivityResultContract<Unit?, List<Uri>?>() {
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val clip = intent.clipData
        return if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(intent.data)
    }
}

/** Written (it stands nowhere): the size and shape that a picked image is meant to be cropped to. */
data class CropSpec(val ratio: Ratio, val maxWidth: Int, val maxHeight: Int) {
    enum class Ratio { Square }
}

/** Written (it stands nowhere): who hears that a shown image was replaced; [tag] says which. */
interface MediaDetailCallback {
    fun onMediaDetailChanged(uri: Uri, tag: Parcelable?)
}

/**
 * Written (it stands nowhere): shows an image with a button that picks another in its place; the
 * new image goes to the [MediaDetailCallback] among the fragments beside the dialog, with the
 * dialog's tag. The crop that its [CropSpec] names is not made.
 */
class MediaPickerDialog : DialogFragment() {
    private val picker = registerForActivityResult(MediaPickerContract(false)) { result ->
        val uri = result?.firstOrNull() ?: return@registerForActivityResult
        val tag = BundleCompat.getParcelable(requireArguments(), ARG_TAG, Parcelable::class.java)
        parentFragmentManager.fragments.filterIsInstance<MediaDetailCallback>().firstOrNull()
            ?.onMediaDetailChanged(uri, tag)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext()).apply {
            setImageURI(BundleCompat.getParcelable(requireArguments(), ARG_URI, Uri::class.java))
        }
        return AlertDialog.Builder(requireContext())
            .setView(image)
            .setPositiveButton(ir.cyvimex.app.R.string.s31_f4_replace_image) { _, _ -> picker.launch(null) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_TAG = "tag"
        private const val ARG_CROP = "crop"

        fun newInstance(uri: Uri, tag: Parcelable, cropSpec: CropSpec) = MediaPickerDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_URI, uri)
                putParcelable(ARG_TAG, tag)
                putString(ARG_CROP, cropSpec.toString())
            }
        }
    }
}
