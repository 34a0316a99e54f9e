/*
 * Callable wrapper around a single suspending expand call on the sheet state.
 */
package pelnolia

import app.ui2.SwipeableState

class AreaRetryCoroutine(
    private val viewModel: SwipeableState
) {
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
