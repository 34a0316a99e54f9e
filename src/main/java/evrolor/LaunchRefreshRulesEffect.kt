/*
 * Callback that starts a coroutine in the given scope to collapse the swipeable state, without
 * waiting for it.
 */
package evrolor

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchRefreshRulesEffect(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.collapse() }
    }
}
