package registration

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): the registration steps' single-choice dialog: a title, the
 * options, the one chosen now; a tap hands the chosen index to [onItemSelected] and closes it.
 */
class OptionsDialog : DialogFragment() {
    var onItemSelected: ((Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setSingleChoiceItems(args.getStringArray(ARG_ITEMS), args.getInt(ARG_SELECTED)) { dialog, which ->
                onItemSelected?.invoke(which)
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"
        private const val ARG_SELECTED = "selected"

        fun newInstance(title: String, items: List<String>, selectedIndex: Int, onItemSelected: (Int) -> Unit) =
            OptionsDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArray(ARG_ITEMS, items.toTypedArray())
                    putInt(ARG_SELECTED, selectedIndex)
                }
                this.onItemSelected = onItemSelected
            }
    }
}
