/*
 * Adapts a no-argument click callback into a coroutine, launched in the given scope, that expands
 * the sheet; invoke itself returns immediately.
 */
package pelnolia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class AreaDeleteLauncher(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            AreaDeleteCoroutine(viewModel).invoke()
        }
    }
}
