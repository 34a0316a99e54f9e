/*
 * Suspending wrapper that calls expand on the wrapped swipeable state.
 */
package evrolor

import app.ui2.SwipeableState

class LazyListScrollEffect(
    private val lazyListState: SwipeableState
) {
    suspend fun run() {
        lazyListState.expand()
    }
}
