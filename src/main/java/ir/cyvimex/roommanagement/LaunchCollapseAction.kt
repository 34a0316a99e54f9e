/*
 * Callback that ignores its empty payload and launches a coroutine in the given scope to collapse
 * the swipeable state.
 */
package ir.cyvimex.roommanagement

import app.model.EmptySerializable
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCollapseAction(
  private val scope: CoroutineScope,
  private val swipeable: SwipeableState,
) : (EmptySerializable) -> Unit {
  override fun invoke(it: EmptySerializable) {
    // invoke returns without waiting for the collapse.
    scope.launch {
      swipeable.collapseSwipeableCoroutine()
    }
  }
}
