/*
 * Shows an alert sheet with the cancel_due_to_no_answer message, unless the UI state has
 * showConfirm set.
 */
package ir.cyvimex.booking

import android.os.Bundle
import alert.AlertParams
import alert.AlertSheetFragment

class ShowConfirmSheetAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.viewModel.uiState.value.showConfirm) return
        val sheet = AlertSheetFragment()
        // The first action clears the pay result through the view model. The second action has an
        // empty callback.
        val params = AlertParams(
            null,
            fragment.getString(R.string.cancel_due_to_no_answer),
            AlertParams.AlertAction(
                { fragment.viewModel.clearPayResult() },
                fragment.getString(R.string.err_continue)
            ),
            AlertParams.AlertAction(
                {},
                fragment.getString(R.string.cancel)
            ),
            true
        )
        // The params travel as a serializable fragment argument under the SHEET_PARAMS key, and
        // the sheet is shown on the parent fragment manager.
        val args = Bundle().apply {
            putSerializable("SHEET_PARAMS", params)
        }
        sheet.arguments = args
        sheet.show(fragment.parentFragmentManager, null)
    }
}
