package modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Written (it stands nowhere): a modal's content: a title, a message and its actions, each with
 * an id and a label.
 */
data class Modal(val title: String, val message: String?, val actions: List<Action>) {
    data class Action(val id: Int, val label: String)
}

/** Written: who hears a modal's action; the modal's parent fragment. */
interface ModalActionListener {
    fun onModalAction(action: Modal.Action, modal: ModalDialog)
}

/**
 * Written (it stands nowhere): shows a [Modal]; a tap on an action hands it to the parent
 * fragment's [ModalActionListener], which closes the dialog.
 */
class ModalDialog : DialogFragment() {
    var modal: Modal? = null

    fun close() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = modal ?: Modal("", null, emptyList()).also { dismissAllowingStateLoss() }
        return AlertDialog.Builder(requireContext())
            .setTitle(content.title)
            .setMessage(content.message)
            .apply {
                content.actions.getOrNull(0)?.let { action ->
                    setPositiveButton(action.label) { _, _ -> (parentFragment as? ModalActionListener)?.onModalAction(action, this@ModalDialog) }
                }
                content.actions.getOrNull(1)?.let { action ->
                    setNegativeButton(action.label) { _, _ -> (parentFragment as? ModalActionListener)?.onModalAction(action, this@ModalDialog) }
                }
            }
            .create()
    }
}
