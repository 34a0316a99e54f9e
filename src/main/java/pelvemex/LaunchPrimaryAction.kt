/*
 * Non-suspending click handler that launches a coroutine on the given scope to expand the
 * swipeable sheet, because expanding is a suspend call.
 */
package pelvemex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPrimaryAction(
    val scope: CoroutineScope,
    val controller: SwipeableState
): () -> Unit {
    override fun invoke() {
        scope.launch {
            RunPrimaryAction(controller)()
        }
    }
}
