/*
 * Expands the given swipeable state, suspending until the expand call returns.
 */
package app.peldadex

import app.ui2.SwipeableState

suspend fun ClearSelectionAction(state: SwipeableState) {
    state.expand()
}
