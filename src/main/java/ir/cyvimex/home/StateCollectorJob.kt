/*
 * Turns the state's showBottomSheet event into sheet motion: consumeWith hands over the value, and
 * a coroutine in the receiver scope expands the sheet for true and collapses it for false.
 */
package ir.cyvimex.home

import androidx.compose.runtime.State
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.collectStateJob(actions: SwipeableState, state: State<HomeScreenState>) {
    state.value.showBottomSheet.consumeWith { visible ->
        launch {
            if (visible) {
                actions.expand()
            } else {
                actions.collapse()
            }
        }
    }
}
