/*
 * Chooses between two effects, each launched on the given scope. A non-empty message is sent to
 * the snackbar host as an error result, and any other message takes the ScrollEffect branch
 * instead.
 */
package pelvemex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSnackbarEffect(
    val message: String?,
    val scope: CoroutineScope,
    val state: SwipeableState,
    val channel: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        // Null and empty strings both fail this check. For example, null and "" take the else
        // branch, while "x" shows a snackbar.
        if (message?.isNotEmpty() == true) {
            scope.launch {
                SendSnackbarMessage(channel, message)()
            }
        } else {
            scope.launch {
                ScrollEffect(state)
            }
        }
    }
}
