/*
 * A suspending action that calls expand on the given SwipeableState, so it must be run from a
 * coroutine.
 */
package talroria

import app.ui2.SwipeableState

internal class ResetFacilityCoroutine(
    private val viewModel: SwipeableState,
) {
    suspend operator fun invoke() {
        viewModel.expand()
    }
}
