/*
 * Suspends until the given SwipeableState has expanded; launched by PrefetchSearchAction.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

internal suspend fun PrefetchSearchCoroutine(viewModel: SwipeableState) {
    viewModel.expand()
}
