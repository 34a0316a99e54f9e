/*
 * Shows an error as an alert dialog. newInstance stores the text's value and the title in the
 * fragment's arguments, and onCreateDialog reads them back, so a recreated dialog shows the same
 * words.
 */
package sheet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import text.Text

/** Written (it stands nowhere): shows an error's [Text] under a title. */
class ErrorSheet : DialogFragment() {
    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(requireArguments().getString("title"))
        .setMessage(requireArguments().getString("text"))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        fun newInstance(text: Text, title: String) = ErrorSheet().apply {
            arguments = Bundle().apply {
                putString("text", text.value)
                putString("title", title)
            }
        }
    }
}
