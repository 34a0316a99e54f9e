/*
 * A () -> Unit callback: every call launches a sheet expand in scope and does not wait for it.
 */
package prirodor

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RetryAction(
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.expand()
        }
    }
}
