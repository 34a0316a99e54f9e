/*
 * Runs one zoom gesture inside a single pointer-event scope, passes every argument unchanged to
 * zoomPointerEffect, and returns when that gesture ends.
 */
package gallery

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal suspend fun PointerInputScope.zoomGestureEffect(
    zoomState: ZoomState,
    startScale: Float,
    maxOffset: Float,
    coroutineScope: CoroutineScope,
    onZoomChange: (Boolean) -> Unit
) {
    awaitPointerEventScope {
        zoomPointerEffect(zoomState, startScale, maxOffset, coroutineScope, onZoomChange)
    }
}
