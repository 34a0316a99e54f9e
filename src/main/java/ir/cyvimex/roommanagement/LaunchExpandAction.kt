/*
 * No-argument callback that launches a coroutine in the given scope to expand the swipeable state,
 * and invoke does not wait for it.
 */
package ir.cyvimex.roommanagement

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchExpandAction(
  private val scope: CoroutineScope,
  private val swipeable: SwipeableState,
) : () -> Unit {
  override fun invoke() {
    scope.launch {
      swipeable.expandSwipeableCoroutine()
    }
  }
}
