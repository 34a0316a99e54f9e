/*
 * Suspends until the SwipeableState expands; launched by LaunchSearchRefreshAction.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

internal suspend fun SearchRefreshCoroutine(viewModel: SwipeableState) {
    viewModel.expand()
}
