/*
 * A callback that collapses the sheet state inside a coroutine launched on the given scope, so
 * invoke returns without waiting.
 */
package ir.cyvimex.search.result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState as SheetStateHolder

class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val state: SheetStateHolder,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.collapse()
        }
    }
}
