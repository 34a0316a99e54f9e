package gallery

import A.g0_2
import B0.e_2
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
    g0_2.c(this)
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        if (!zoomState.isAnimating) {
            val currentDistance = e_2.d(event, true)
            val previousDistance = e_2.d(event, false)
            // A zero distance would divide by zero or zero the scale, so factor 1 keeps it;
            // 200/100 doubles it.
            val zoomFactor = if (currentDistance == 0f || previousDistance == 0f) 1f else currentDistance / previousDistance
            val currentCenter = e_2.c(event, true)
            val pan = if (currentCenter == Offset.Unspecified) {
                Offset.Zero
            } else {
                currentCenter - e_2.c(event, false)
            }
            // Throws if startScale exceeds maxOffset.
            val newScale = (zoomState.scale.value * zoomFactor).coerceIn(startScale, maxOffset)
            // At width 1000 and scale 2, this allows 500 px each way; scale 1 allows none.
            val maxOffsetX = (size.width * (newScale - 1f)) / 2f
            val maxOffsetY = (size.height * (newScale - 1f)) / 2f
            coroutineScope.launch {
                zoomSettleEffect(zoomState, newScale, pan, maxOffsetX, maxOffsetY, onZoomChange)
            }
            // At scale 1 or below, events stay unconsumed so other handlers still receive them.
            if (zoomState.scale.value > 1f) {
                event.changes.forEach { it.consume() }
            }
        }
    } while (event.changes.any { it.pressed })

    // After release, a scale just above 1 snaps back.
    if (zoomState.scale.value < 1.05f && !zoomState.isAnimating) {
        coroutineScope.launch {
            zoomResetEffect(zoomState, onZoomChange)
        }
    }
}
