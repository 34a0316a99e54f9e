/*
 * Wraps one suspending collapse call on the given SwipeableState.
 */
package app.search.ui

import app.ui2.SwipeableState

suspend fun DelayedActionCoroutine(viewModel: SwipeableState) {
    viewModel.collapse()
}
