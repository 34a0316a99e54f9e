/*
 * Starts RoomPriceSaveCoroutine in the given scope and returns at once, without waiting for the
 * swipeable state to expand.
 */
package app.bradador.ui

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSaveRoutine(private val scope: CoroutineScope, private val controller: SwipeableState) : () -> Unit {
    override fun invoke() {
        scope.launch {
            RoomPriceSaveCoroutine(controller).run()
        }
    }
}
