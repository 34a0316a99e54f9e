package registration

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize

/**
 * Written (it stands nowhere): the registration steps' confirmation: its [Args] under "ARG_KEY";
 * the confirm button hands true to [onConfirm], cancel false.
 */
class ConfirmDialog : DialogFragment() {
    @Parcelize
    data class Args(val title: String, val message: String?, val confirmText: String) : Parcelable

    var onConfirm: ((Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireNotNull(BundleCompat.getParcelable(requireArguments(), "ARG_KEY", Args::class.java))
        return AlertDialog.Builder(requireContext())
            .setTitle(args.title)
            .setMessage(args.message)
            .setPositiveButton(args.confirmText) { _, _ -> onConfirm?.invoke(true) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onConfirm?.invoke(false) }
            .create()
    }
}
