/*
 * Handles zoom gestures for as long as pointer input runs, because forEachGesture reruns
 * zoomGestureEffect for each new gesture, each run starting from its first down.
 */
package gallery

import androidx.compose.foundation.gestures.forEachGesture
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.zoomableImageEffect(
    zoomState: ZoomState,
    startScale: Float,
    maxOffset: Float,
    coroutineScope: CoroutineScope,
    onZoomChange: (Boolean) -> Unit
) {
    forEachGesture {
        zoomGestureEffect(zoomState, startScale, maxOffset, coroutineScope, onZoomChange)
    }
}
