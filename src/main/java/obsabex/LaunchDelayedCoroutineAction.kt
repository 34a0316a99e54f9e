/*
 * Click handler that starts DelayedRepositoryCoroutine in the held scope and returns at once,
 * without waiting for the expand to finish.
 */
package obsabex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

internal class LaunchDelayedCoroutineAction(
    private val scope: CoroutineScope,
    private val repository: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { DelayedRepositoryCoroutine(repository) }
    }
}
