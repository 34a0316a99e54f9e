package errors

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): a dialog that lists the messages of its "ARG_MESSAGES" argument,
 * one a line.
 */
class ErrorListDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val messages = arguments?.getStringArrayList("ARG_MESSAGES").orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(messages.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
