/*
 * Collapses the given sheet and suspends until collapse returns.
 */
package obsabex

import app.ui2.SwipeableState

suspend fun BathroomEffect(sheetState: SwipeableState) {
    sheetState.collapse()
}
