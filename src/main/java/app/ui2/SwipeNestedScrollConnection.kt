/*
 * Lets a swipeable state take part in nested scrolling. It claims upward drags and qualifying
 * upward flings before the child, then leftover drags and all remaining fling velocity after it.
 * It reports as consumed whatever the state's dragBy returns.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

// Upward scrolls move the swipeable before the content does, downward ones after it.
class SwipeNestedScrollConnection(val swipeState: BaseSwipeableState<*>): NestedScrollConnection {
    /**
     * Sends the y velocity left after the child to the swipeable and reports all of it as
     * consumed, so no parent receives a fling.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val fl = Offset(available.x, available.y).y
        swipeState.performFling(fl)
        return available
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (source == NestedScrollSource.Drag) {
            return Offset(
                0f,
                swipeState.dragBy(available.y)
            )
        }
        return Offset.Zero
    }

    /**
     * An upward fling (negative y) goes to the swipeable first only while offset.value is above
     * velocityThreshold; otherwise Velocity.Zero lets the child fling.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val fl = Offset(available.x, available.y).y
        if (fl < 0f) {
            if (swipeState.offset.value > swipeState.velocityThreshold) {
                swipeState.performFling(fl)
                return available
            }
        }
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // preconsume upward drags
        val fl = available.y
        if(fl < 0f && source == NestedScrollSource.Drag) {
            return Offset(0f, swipeState.dragBy(fl))
        }

        return Offset.Zero
    }
}
