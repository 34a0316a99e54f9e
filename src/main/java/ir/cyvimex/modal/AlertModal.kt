package ir.cyvimex.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * Written (it stands nowhere): an alert's content: a title, a message and up to two actions; a
 * cancelable alert closes on a tap outside it.
 */
data class AlertModel(
    @JvmField val title: CharSequence?,
    @JvmField val message: CharSequence?,
    @JvmField val subMessage: CharSequence?,
    @JvmField val image: Int?,
    @JvmField val primaryAction: Action?,
    @JvmField val secondaryAction: Action?,
    @JvmField val cancelable: Boolean,
) : Serializable {
    /** An action's id, its label and what it carries to the listener. */
    data class Action(@JvmField val id: Int, @JvmField val title: CharSequence?, @JvmField val payload: Serializable?) : Serializable
}

/** Written (it stands nowhere): a shown modal that its listener closes. */
interface Modal {
    fun dismissModal()
}

/** Written (it stands nowhere): who hears an alert's actions; the alert's parent fragment. */
interface ModalActionListener {
    fun onAlertAction(action: AlertModel.Action, modal: Modal)
}

/** Written (it stands nowhere): shows an [AlertModel]; a tap on an action goes to the parent fragment's [ModalActionListener]. */
class AlertModal : DialogFragment(), Modal {
    override fun dismissModal() = dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val model = requireArguments().getSerializable(KEY_MODEL) as AlertModel
        isCancelable = model.cancelable
        val listener = parentFragment as? ModalActionListener
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.message)
            .apply {
                model.primaryAction?.let { action -> setPositiveButton(action.title) { _, _ -> listener?.onAlertAction(action, this@AlertModal) } }
                model.secondaryAction?.let { action -> setNegativeButton(action.title) { _, _ -> listener?.onAlertAction(action, this@AlertModal) } }
            }
            .create()
    }

    companion object {
        private const val KEY_MODEL = "alert_model"

        fun newInstance(model: AlertModel): AlertModal = AlertModal().apply {
            arguments = Bundle().apply { putSerializable(KEY_MODEL, model) }
        }
    }
}
