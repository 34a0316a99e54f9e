/*
 * Suspends until the given SwipeableState finishes collapsing; launched after a selection is
 * cleared.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

internal suspend fun ClearSelectionCoroutine(viewModel: SwipeableState) {
    viewModel.collapse()
}
