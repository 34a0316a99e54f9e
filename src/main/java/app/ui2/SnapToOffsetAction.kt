/*
 * Moves the swipeable state's offset to a fixed target with one dragBy of the difference; for
 * example, target 100 from offset 40 drags by 60.
 */
package app.ui2

import androidx.compose.foundation.gestures.DragScope

class SnapToOffsetAction(
    private val targetOffset: Float,
    private val swipeableState: BaseSwipeableState<*>)
{
    suspend operator fun invoke(scope: DragScope)
    {
        val offsetDelta: Float = this.targetOffset - swipeableState.offset.value
        scope.dragBy(offsetDelta)
    }
}
