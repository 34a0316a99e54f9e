package ir.cyvimex.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.BottomSheetController

/**
 * Returns at once; the sheet expands later in the given scope.
 */
class LaunchCollectLambda(
    private val scope: CoroutineScope,
    private val state: BottomSheetController,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = CollectFlowContinuation(state))
    }
}
