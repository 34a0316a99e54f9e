package roomdetail

import Ue.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**Launches the suspend call on [host] in [scope]*/
internal class LaunchThirdHostCall(
    private val scope: CoroutineScope,
    private val host: b0_2,
) : () -> Unit {
    override fun invoke() {
        // invoke returns before host.j() finishes; cancelling the scope cancels the call.
        scope.launch {
            host.j()
        }
    }
}
