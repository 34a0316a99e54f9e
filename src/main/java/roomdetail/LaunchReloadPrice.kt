/*
 * Click handler that launches a collapse of the swipeable sheet in the given scope without
 * waiting.
 */
package roomdetail

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchReloadPrice(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.collapse()
        }
    }
}
