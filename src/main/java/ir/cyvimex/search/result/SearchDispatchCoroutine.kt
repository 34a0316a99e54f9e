/*
 * Suspends until the SwipeableState collapses; launched after an item is applied.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

internal suspend fun SearchDispatchCoroutine(viewModel: SwipeableState) {
    viewModel.collapse()
}
