/*
 * Builds a dialog with the theme's alertDialogTheme and lays it out right to left. Once the view
 * exists, it hides the soft keyboard, applies the cancelable flag and then calls onSetupViews for
 * subclasses.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment(
    contentLayoutId: Int = 0
) : DialogFragment(contentLayoutId) {

    private val cancelable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setCancelableState(cancelable)
        onSetupViews()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val typedArray = requireContext().obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.alertDialogTheme))
        // When the theme lacks alertDialogTheme, the default 0 is returned and the Dialog uses the
        // context's default dialog theme.
        val dialogTheme = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        return Dialog(
            requireContext(),
            dialogTheme
        ).also { dialog ->
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun onSetupViews() = Unit

    @Suppress("MemberVisibilityCanBePrivate")
    fun setCancelableState(state: Boolean) {
        // Sets the fragment flag and the existing dialog's flags, so touch-outside follows the
        // same state.
        isCancelable = state
        dialog?.setCancelable(state)
        dialog?.setCanceledOnTouchOutside(state)
    }
}
