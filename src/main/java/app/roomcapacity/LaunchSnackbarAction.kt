/*
 * Function object that, when invoked, returns at once after launching a coroutine in the scope
 * that collapses the state.
 */
package app.roomcapacity

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSnackbarAction(
    private val scope: CoroutineScope,
    private val state: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { state.collapse() }
    }
}
