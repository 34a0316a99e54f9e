/*
 * Suspends while calling collapse() on the given swipeable state, so it must run inside a
 * coroutine.
 */
package ir.cyvimex.search.result

import app.ui2.SwipeableState

suspend fun searchJobCoroutineD(resultsLauncherSwipeableState: SwipeableState) {
    resultsLauncherSwipeableState.collapse()
}
