/*
 * Collapses the given swipeable state from inside a suspending function.
 */
package app.search.ui

import app.ui2.SwipeableState

private suspend fun RoomsListFooterTask(viewModel: SwipeableState) {
    viewModel.collapse()
}
