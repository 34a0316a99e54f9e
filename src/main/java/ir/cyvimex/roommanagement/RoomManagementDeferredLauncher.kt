/*
 * Callback that collapses the given SwipeableState. invoke returns at once, while the collapse
 * runs in the supplied coroutine scope.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RoomManagementDeferredLauncher(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            viewModel.collapse()
        }
    }

}
