/*
 * Marks the view model's feedback as handled right away, then collapses the sheet in a coroutine
 * on the given scope.
 */
package ir.cyvimex.booking

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookingSubmitAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.markFeedbackHandled()
        scope.launch {
            sheetState.collapse()
        }
    }
}
