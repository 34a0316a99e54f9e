package ir.cyvimex.booking

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The top bar's icon: opens the sheet, or closes it when it is open. The keyboard is hidden first
 * so that it does not cover the sheet.
 */
internal class BookingTopBarIconClick(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState,
    private val fragment: BookingFlowFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.view?.clearFocus()
        scope.launch {
            if (sheetState.isVisible()) sheetState.collapse() else sheetState.expand()
        }
    }
}
