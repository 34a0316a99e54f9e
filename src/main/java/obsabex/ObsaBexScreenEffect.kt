package obsabex

import app.ui2.SwipeableState

/**
 * Collapses the swipeable sheet. It must run inside a coroutine.
 */
suspend fun ObsaBexScreenEffect(state: SwipeableState) {
    state.collapse()
}
