package placeholder

import J0.G0
import Q.X1_2
import Y.o0_2
import g1.k_2
import q0.f_2
import r0.g0_2
import r0.i0_2
import r0.r0_2
import app.drawing.b_2
import x.w0_2

class PlaceholderDrawLambda(
    private val paint: i0_2,
    private val brushState: G0<g0_2>,
    private val shaderFactory: r0_2,
    private val size: Long,
    private val layoutDirectionState: G0<k_2>,
    private val sizeState: G0<f_2>,
    private val alphaAnimation: w0_2.d_2,
    private val sweepAnimation: w0_2.d_2,
    private val progressState: o0_2<Float>
) : (b_2) -> Unit {
    override fun invoke(drawScope: b_2) {
        // content, faded by alphaAnimation
        val alpha = (alphaAnimation.v.value as Number).toFloat()
        // Partly faded content is drawn inside a layer that uses the paint's alpha, and canvas.m
        // closes that layer. At 0.99 or above it is drawn directly. Below 0.01 it is skipped.
        if (alpha in 0.01f..0.99f) {
            paint.c((alphaAnimation.v.value as Number).toFloat())
            val canvas = drawScope.I0().a()
            canvas.j(X1_2.b(0L, drawScope.b()), paint)
            drawScope.g1()
            canvas.m()
        } else if (alpha >= 0.99f) {
            drawScope.g1()
        }

        // placeholder, faded by sweepAnimation
        if ((sweepAnimation.v.value as Number).toFloat() in 0.01f..0.99f) {
            paint.c((sweepAnimation.v.value as Number).toFloat())
            val canvas = drawScope.I0().a()
            canvas.j(X1_2.b(0L, drawScope.b()), paint)
            // Storing the result lets the next draw reuse the brush.
            brushState.a = PlaceholderPainter.drawBrush(
                drawScope = drawScope,
                shaderFactory = shaderFactory,
                color = size,
                shaderProgress = progressState.value,
                cacheBrush = brushState.a,
                layoutDirection = layoutDirectionState.a,
                size = sizeState.a,
            )
            canvas.m()
        } else if ((sweepAnimation.v.value as Number).toFloat() >= 0.99f) {
            brushState.a = PlaceholderPainter.drawBrush(
                drawScope = drawScope,
                shaderFactory = shaderFactory,
                color = size,
                shaderProgress = progressState.value,
                cacheBrush = brushState.a,
                layoutDirection = layoutDirectionState.a,
                size = sizeState.a,
            )
        }

        // remember the size and layout direction of this draw
        sizeState.a = f_2(drawScope.b())
        layoutDirectionState.a = drawScope.layoutDirection
    }
}
