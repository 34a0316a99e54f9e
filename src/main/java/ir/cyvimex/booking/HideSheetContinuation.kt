package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import ui.OtgBottomSheetState

internal class HideSheetContinuation(
    private val sheetState: OtgBottomSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide suspends, so this must run inside a coroutine.
        sheetState.hide()
    }
}
