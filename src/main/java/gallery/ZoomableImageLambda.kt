/*
 * A composable that passes every argument unchanged and by name to ZoomableImage and adds no state
 * or behaviour of its own, so what it shows is whatever ZoomableImage renders for those arguments.
 */
package gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ZoomableImageLambda(
    contentDescription: String,
    zoomState: ZoomState,
    onClick: () -> Unit,
    modifier: Modifier,
    startScale: Float,
    maxOffset: Float,
    onZoomChange: (Boolean) -> Unit
) {
    ZoomableImage(
        contentDescription = contentDescription,
        zoomState = zoomState,
        onClick = onClick,
        modifier = modifier,
        startScale = startScale,
        maxOffset = maxOffset,
        onZoomChange = onZoomChange
    )
}
