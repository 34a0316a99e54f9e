package roomdetail

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**Launches the suspend call on [host] in [scope]*/
internal class LaunchSecondHostCall(
    private val scope: CoroutineScope,
    private val host: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        // invoke returns before host.j() finishes; cancelling the scope cancels the call.
        scope.launch {
            host.expand()
        }
    }
}
