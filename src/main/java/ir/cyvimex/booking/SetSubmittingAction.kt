/*
 * Callable action that tells the booking fragment's view model to start submitting by calling
 * setSubmitting(true).
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState

class SetSubmittingAction(
    private val state: MutableState<BookingFlowUiState>,
    private val fragment: BookingFlowFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setSubmitting(true)
    }
}
