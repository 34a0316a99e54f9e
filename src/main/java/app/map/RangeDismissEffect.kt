/*
 * Suspend effect that ignores its scope and only calls p(false) on the held state.
 */
package app.map

import kotlinx.coroutines.CoroutineScope
import p0.i_2

class RangeDismissEffect(
    private val dismissState: i_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dismissState.p(false)
    }

}
