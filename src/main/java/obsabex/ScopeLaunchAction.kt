/*
 * Wraps BathroomEffect in a no-argument callback that launches it on the given scope and returns
 * at once.
 */
package obsabex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ScopeLaunchAction(
    scope: CoroutineScope,
    sheetState: SwipeableState
): () -> Unit = {
    scope.launch {
        BathroomEffect(sheetState)
    }
}
