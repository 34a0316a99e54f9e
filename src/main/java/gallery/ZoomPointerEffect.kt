/*
 * Runs one pinch-and-pan gesture from the first down until no pointer is pressed. For each event,
 * unless an animation is running, it turns the change in pointer spread into a zoom factor and the
 * centroid shift into a pan, then launches zoomSettleEffect with the clamped scale and the pan
 * limits. After release, a scale near 1 is reset.
 */
package gallery

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.zoomPointerEffect(
    zoomState: ZoomState,
    startScale: Float,
    maxOffset: Float,
    coroutineScope: CoroutineScope,
    onZoomChange: (Boolean) -> Unit
) {
    awaitFirstDown()
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (!zoomState.isAnimating.value) {
            val currentDistance = event.calculateCentroidSize(true)
            val previousDistance = event.calculateCentroidSize(false)
            // A zero spread, as with a single pointer, keeps the factor at 1, so only panning
            // applies.
            val zoomFactor = if (currentDistance == 0f || previousDistance == 0f) 1f else currentDistance / previousDistance
            val currentCenter = event.calculateCentroid(true)
            val pan = if (currentCenter == Offset.Unspecified) {
                Offset.Zero
            } else {
                currentCenter - event.calculateCentroid(false)
            }
            val newScale = (zoomState.scale.value * zoomFactor).coerceIn(startScale, maxOffset)
            // Each pan limit is half the growth in size, so a width of 1000 at scale 2 gives ±500.
            val maxOffsetX = (size.width * (newScale - 1f)) / 2f
            val maxOffsetY = (size.height * (newScale - 1f)) / 2f
            coroutineScope.launch {
                zoomSettleEffect(zoomState, newScale, pan, maxOffsetX, maxOffsetY, onZoomChange)
            }
            // At scale 1 or below, the events stay unconsumed for other handlers.
            if (zoomState.scale.value > 1f) {
                event.changes.forEach { it.consume() }
            }
        }
    } while (event.changes.any { it.pressed })

    if (zoomState.scale.value < 1.05f && !zoomState.isAnimating.value) {
        coroutineScope.launch {
            zoomResetEffect(zoomState, onZoomChange)
        }
    }
}
