/*
 * Suspends while calling expand() on the given swipeable state, so it must run inside a coroutine.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

suspend fun searchJobCoroutineB(resultsLauncherSwipeableState: SwipeableState) {
    resultsLauncherSwipeableState.expand()
}
