/*
 * Suspending action that collapses the given swipeable state, so it must be run from a coroutine.
 */
package app.card.screen

import app.ui2.SwipeableState

class ResetScrollCoroutine(
    private val listState: SwipeableState
) {
    suspend fun run(){
        listState.collapse()
    }
}
