package mediapicker

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import media.MediaPickerContract

/** Written (it stands nowhere): the aspect and the size that a picked image is meant to be cropped to. */
data class CropSpec(val aspectX: Float, val aspectY: Float, val outputX: Int, val outputY: Int)

/** Written: who hears a picked image (the picker's parent fragment), with the payload it was opened with. */
interface MediaDetailCallback {
    fun onMediaResult(uri: Uri, payload: Parcelable?)
}

/**
 * Written (it stands nowhere): picks an image from the device's documents (the app's
 * [MediaPickerContract]) as soon as it is shown and hands it, with its payload, to the parent
 * fragment's [MediaDetailCallback]. The crop that its [CropSpec] names is not made, and the image
 * being replaced ([ARG_URI]) is not shown.
 */
class MediaPickerDialog : DialogFragment() {
    private val picker = registerForActivityResult(MediaPickerContract(false)) { result ->
        val uri = result?.firstOrNull()
        if (uri != null) {
            val payload = BundleCompat.getParcelable(requireArguments(), ARG_PAYLOAD, Parcelable::class.java)
            (parentFragment as? MediaDetailCallback)?.onMediaResult(uri, payload)
        }
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        if (savedInstanceState == null) picker.launch(null)
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_PAYLOAD = "payload"
        private const val ARG_CROP = "crop"

        fun newInstance(originalUri: Uri? = null, payload: Parcelable, cropSpec: CropSpec) = MediaPickerDialog().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_URI, originalUri)
                putParcelable(ARG_PAYLOAD, payload)
                putString(ARG_CROP, cropSpec.toString())
            }
        }
    }
}
