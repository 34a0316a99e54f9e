/*
 * Expands the given SwipeableState; being a suspend function, it must be called from a coroutine.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

internal suspend fun resetFilterCoroutine(
    viewModel: SwipeableState,
) {
    viewModel.expand()
}
