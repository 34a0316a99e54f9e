/*
 * A suspending action that collapses the captured SwipeableState when run in a coroutine.
 */
package comments.list

import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableState

class ReloadCommentsSuspend(
    val scope: SwipeableState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        scope.collapse()
    }
}
