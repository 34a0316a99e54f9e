/*
 * Each call launches a coroutine in the given scope to collapse the state, returning without
 * waiting.
 */
package jalvora

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchEffectAction(
    private val scope: CoroutineScope,
    private val repository: SwipeableState
) : () -> Unit {
    override fun invoke() {
        scope.launch { repository.collapse() }
    }
}
