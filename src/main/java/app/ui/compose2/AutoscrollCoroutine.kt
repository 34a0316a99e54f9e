/*
 * Feeds per-frame autoscroll offsets to state.velocitySender, and stops once the offset reaches
 * zero or the state's dragJob is null or no longer active.
 */
package app.ui.compose2

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AutoscrollCoroutine(distance: Float, state: ReorderableState<*>) {
    var currentDistance = distance
    // Frame time of the first frame after autoscrolling started
    var start = 0L

    while (currentDistance != 0f) {
        val currentJob = state.dragJob
        if (currentJob == null || !currentJob.isActive) break
        withFrameMillis { frameTime ->
            if (start == 0L) {
                start = frameTime
            } else {
                // The first frame only records start, so the passed distance is sent once
                // unchanged; later frames pass the elapsed milliseconds, e.g. frame 1016 after a
                // start of 1000 gives autoscrollOffset(16).
                currentDistance = state.autoscrollOffset(frameTime - start)
            }
        }
        state.velocitySender.trySend(currentDistance)
    }
}
