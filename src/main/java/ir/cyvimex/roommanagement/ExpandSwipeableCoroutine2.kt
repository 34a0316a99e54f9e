/*
 * Private suspending extension that expands a swipeable state, visible only inside this file.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState

private suspend fun SwipeableState.expandSwipeableCoroutine2() {
  expand()
}
