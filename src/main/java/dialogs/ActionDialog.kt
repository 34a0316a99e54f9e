package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * Written (it stands nowhere): a question with up to three answers. An answer's tap goes, with the
 * dialog, to the fragment that showed it (an [ActionDialogListener]), which closes it.
 */
data class ActionDialogConfig(
    val title: String,
    val message: String,
    val neutral: Action?,
    val positive: Action?,
    val negative: Action?,
    val cancelable: Boolean,
) : Serializable {
    /** An answer: its [id] for the listener, its [text], and [data] handed back with it. */
    data class Action(val id: Int, val text: String, val data: Serializable?, val icon: Int?) : Serializable
}

/** What the listener closes the dialog through. */
interface ActionDialogHandle {
    fun close()
}

interface ActionDialogListener {
    fun onDialogAction(action: ActionDialogConfig.Action, dialog: ActionDialogHandle)
}

class ActionDialog : DialogFragment(), ActionDialogHandle {
    private val config: ActionDialogConfig
        get() = requireArguments().getSerializable(CONFIG) as ActionDialogConfig

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = config
        isCancelable = config.cancelable
        return AlertDialog.Builder(requireContext()).apply {
            setTitle(config.title)
            setMessage(config.message)
            config.positive?.let { action -> setPositiveButton(action.text) { _, _ -> onAction(action) } }
            config.negative?.let { action -> setNegativeButton(action.text) { _, _ -> onAction(action) } }
            config.neutral?.let { action -> setNeutralButton(action.text) { _, _ -> onAction(action) } }
        }.create()
    }

    private fun onAction(action: ActionDialogConfig.Action) {
        val listener = (parentFragment as? ActionDialogListener) ?: (activity as? ActionDialogListener)
        listener?.onDialogAction(action, this)
    }

    override fun close() = dismissAllowingStateLoss()

    companion object {
        private const val CONFIG = "config"

        fun newInstance(config: ActionDialogConfig) = ActionDialog().apply { arguments = bundleOf(CONFIG to config) }
    }
}
