package ir.cyvimex.booking

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

internal class HideSheetContinuation(
    private val sheetState: SwipeableState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collapse suspends, so this must run inside a coroutine.
        sheetState.collapse()
    }
}
