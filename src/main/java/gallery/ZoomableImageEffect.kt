package gallery

import A.C_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Entry point for zoom gestures; all handling happens in zoomGestureEffect.
 */
internal suspend fun PointerInputScope.zoomableImageEffect(
    zoomState: ZoomState,
    startScale: Float,
    maxOffset: Float,
    coroutineScope: CoroutineScope,
    onZoomChange: (Boolean) -> Unit
) {
    C_2.c(this) {
        zoomGestureEffect(zoomState, startScale, maxOffset, coroutineScope, onZoomChange)
    }
}
