/*
 * Launches a coroutine on the given scope that runs RunTertiaryAction, which collapses the
 * swipeable sheet. This lets a non-suspending click handler trigger the collapse.
 */
package pelvemex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchTertiaryAction(
    val scope: CoroutineScope,
    val controller: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            RunTertiaryAction(controller)()
        }
    }
}
