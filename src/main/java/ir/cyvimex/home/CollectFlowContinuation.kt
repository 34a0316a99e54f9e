package ir.cyvimex.home

import kotlinx.coroutines.CoroutineScope
import sheet.BottomSheetController

/**
 * Suspending body that expands the bottom sheet inside the launched coroutine.
 */
class CollectFlowContinuation(
    private val state: BottomSheetController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.expand()
    }
}
