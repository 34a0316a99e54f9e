package ir.cyvimex.roommanagement

import kotlinx.coroutines.CoroutineScope
import sheet.SheetState

class DelayedRefreshCoroutine(
    private val tab: SheetState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only hides the given sheet; nothing is refetched here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        tab.hide()
    }
}
