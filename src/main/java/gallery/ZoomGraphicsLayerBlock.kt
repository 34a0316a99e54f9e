/*
 * Copies ZoomState onto a graphics layer each time the block runs, using one scale value for both
 * axes and offsetX and offsetY as translation.
 */
package gallery

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ZoomGraphicsLayerBlock(
    private val zoomState: ZoomState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = zoomState.scale.value
        graphicsLayer.scaleY = zoomState.scale.value
        graphicsLayer.translationX = zoomState.offsetX.value
        graphicsLayer.translationY = zoomState.offsetY.value
    }
}
