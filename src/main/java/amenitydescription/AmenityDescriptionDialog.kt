package amenitydescription

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): the registration steps' dialog that edits an amenity's description
 * (where a toilet is, say). Its save hands the text, with the request code and the amenity's id that
 * [newInstance] was given, to the fragment that showed it (its parent, a [Listener]).
 */
class AmenityDescriptionDialog : DialogFragment() {
    interface Listener {
        fun onAmenityDescriptionChanged(requestCode: Int, description: String, amenityId: Long)
    }

    /** The name the extra amenities step gives [Listener]. */
    interface Callback : Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val field = EditText(requireContext()).apply { setText(args.getString(ARG_DESCRIPTION)) }
        return AlertDialog.Builder(requireContext())
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (parentFragment as? Listener)?.onAmenityDescriptionChanged(
                    args.getInt(ARG_REQUEST_CODE), field.text.toString(), args.getLong(ARG_AMENITY_ID),
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_REQUEST_CODE = "requestCode"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_AMENITY_ID = "amenityId"

        fun newInstance(requestCode: Int, description: String, amenityId: Long) = AmenityDescriptionDialog().apply {
            arguments = bundleOf(ARG_REQUEST_CODE to requestCode, ARG_DESCRIPTION to description, ARG_AMENITY_ID to amenityId)
        }
    }
}
