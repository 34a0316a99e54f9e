package obsabex

import app.ui2.SwipeableState

/**
 * Collapses the sheet after submit, the same as BathroomScreenEffect.
 */
suspend fun ConfirmBathroomEffect(state: SwipeableState) {
    state.collapse()
}
