/*
 * Suspending extension that expands a swipeable state, returning once expand() does.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState

internal suspend fun SwipeableState.expandSwipeableCoroutine() {
  expand()
}
