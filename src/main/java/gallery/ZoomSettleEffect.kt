/*
 * Applies one gesture step at once, without animation. It sets the scale, then either adds the pan
 * to the offsets clamped to ±max when zoomed in or sets them to zero, and reports zoomed only
 * above 1.05.
 */
package gallery

import androidx.compose.ui.geometry.Offset

internal suspend fun zoomSettleEffect(
    zoomState: ZoomState,
    scale: Float,
    offset: Offset,
    maxOffsetX: Float,
    maxOffsetY: Float,
    onZoomChange: (Boolean) -> Unit
) {
    zoomState.scale.snapTo(scale)
    if (scale > 1f) {
        zoomState.offsetX.snapTo((zoomState.offsetX.value + offset.x).coerceIn(-maxOffsetX, maxOffsetX))
        zoomState.offsetY.snapTo((zoomState.offsetY.value + offset.y).coerceIn(-maxOffsetY, maxOffsetY))
    } else {
        zoomState.offsetX.snapTo(0f)
        zoomState.offsetY.snapTo(0f)
    }
    onZoomChange(zoomState.scale.value > 1.05f)
}
