package ir.cyvimex.booking

import designsystem.OtgSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BookingSubmitAction(
    private val scope: CoroutineScope,
    private val sheetState: OtgSheetState,
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Marked synchronously first, so it holds even if the collapse coroutine never runs.
        fragment.viewModel.markFeedbackHandled()
        scope.launch {
            sheetState.collapse()
        }
    }
}
