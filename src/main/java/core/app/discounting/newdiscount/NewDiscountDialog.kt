package core.app.discounting.newdiscount

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ir.cyvimex.app.R
import ir.cyvimex.discounting.newdiscount.NewDiscountFragment
import toasts.toastMessage

/**
 * Written (it stands nowhere): the new discount's next step, over the screen that opens it: the
 * percent of the discount on the picked days; saving sends it and closes the screen.
 */
class NewDiscountDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screen = requireParentFragment() as NewDiscountFragment
        val percent = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.s33_new_discount_percent)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.new_discount_title)
            .setView(percent)
            .setPositiveButton(R.string.s33_new_discount_save) { _, _ ->
                val value = percent.text.toString().toIntOrNull() ?: 0
                screen.viewModel.createDiscount(value) { error ->
                    if (error != null) toastMessage(screen, error) else screen.findNavControllerOrNull()?.navigateUp()
                }
            }
            .create()
    }
}

private fun NewDiscountFragment.findNavControllerOrNull() =
    runCatching { androidx.navigation.fragment.NavHostFragment.findNavController(this) }.getOrNull()
