/*
 * Wraps a single suspending expand call on the given sheet state.
 */
package pelnolia

import app.ui2.SwipeableState

class AreaDeleteCoroutine(
    private val viewModel: SwipeableState
) {
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
