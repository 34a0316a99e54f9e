/*
 * Launches a coroutine in the given scope to expand the swipeable state, so a plain non-suspending
 * callback can trigger it.
 */
package app.peldadex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchLivingRoomEffect(private val scope: CoroutineScope, private val effect: SwipeableState) : () -> Unit {
    override fun invoke() {
        scope.launch {
            effect.expand()
        }
    }
}
