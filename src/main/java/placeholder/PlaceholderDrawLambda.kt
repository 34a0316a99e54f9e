/*
 * Draw callback that crossfades content and placeholder on each frame: the content is drawn at
 * alphaAnimation's opacity, then the placeholder outline is drawn at sweepAnimation's opacity
 * through PlaceholderPainter.drawBrush. The outline that drawBrush returns is kept in brushState
 * and passed back on the next draw. The size and layout direction recorded at the end of this draw
 * go with it, so the outline can be reused when neither has changed.
 */
package placeholder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

class PlaceholderDrawLambda(
    private val paint: Paint,
    private val brushState: Ref<Outline>,
    private val shaderFactory: Shape,
    private val size: Color,
    private val layoutDirectionState: Ref<LayoutDirection>,
    private val sizeState: Ref<Size>,
    private val alphaAnimation: State<Float>,
    private val sweepAnimation: State<Float>,
    private val progressState: MutableState<Float>
) : (ContentDrawScope) -> Unit {
    /**
     * Each part is drawn at most once per frame: an opacity of 0.5 sets the paint alpha to 0.5
     * inside a layer, 1.0 draws directly, and 0.005 draws nothing.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        // content, faded by alphaAnimation
        val alpha = (alphaAnimation.value as Number).toFloat()
        // Partly faded content is drawn inside a layer that uses the paint's alpha, and canvas.restore()
        // closes that layer. At 0.99 or above it is drawn directly. Below 0.01 it is skipped.
        if (alpha in 0.01f..0.99f) {
            paint.alpha = ((alphaAnimation.value as Number).toFloat())
            val canvas = drawScope.drawContext.canvas
            canvas.saveLayer(drawScope.size.toRect(), paint)
            drawScope.drawContent()
            canvas.restore()
        } else if (alpha >= 0.99f) {
            drawScope.drawContent()
        }

        // placeholder, faded by sweepAnimation
        if ((sweepAnimation.value as Number).toFloat() in 0.01f..0.99f) {
            // The shared paint's alpha can be overwritten here because the content layer has
            // already been restored.
            paint.alpha = ((sweepAnimation.value as Number).toFloat())
            val canvas = drawScope.drawContext.canvas
            canvas.saveLayer(drawScope.size.toRect(), paint)
            // For RectangleShape, drawBrush returns null, so brushState is cleared and no outline
            // is cached.
            brushState.value = PlaceholderPainter.drawBrush(
                drawScope = drawScope,
                shaderFactory = shaderFactory,
                color = size,
                shaderProgress = progressState.value,
                cacheBrush = brushState.value,
                layoutDirection = layoutDirectionState.value,
                size = sizeState.value,
            )
            canvas.restore()
        } else if ((sweepAnimation.value as Number).toFloat() >= 0.99f) {
            brushState.value = PlaceholderPainter.drawBrush(
                drawScope = drawScope,
                shaderFactory = shaderFactory,
                color = size,
                shaderProgress = progressState.value,
                cacheBrush = brushState.value,
                layoutDirection = layoutDirectionState.value,
                size = sizeState.value,
            )
        }

        // remember the size and layout direction of this draw
        sizeState.value = drawScope.size
        // These are recorded only after drawing, so the next frame's drawBrush compares its new
        // size and direction against this frame's. Updating them first would let a resized draw
        // reuse the outline built for the old size.
        layoutDirectionState.value = drawScope.layoutDirection
    }
}
