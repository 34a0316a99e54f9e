package placeholder

import P.u_2
import g1.k_2
import q0.f_2
import r0.g0_2
import r0.h0_2
import r0.m0_2
import r0.r0_2
import app.drawing.b_2

object PlaceholderPainter {
    @JvmStatic
    fun drawBrush(
        drawScope: b_2,
        shaderFactory: r0_2,
        color: Long,
        shaderProgress: Float,
        cacheBrush: g0_2?,
        layoutDirection: k_2?,
        size: f_2?
    ): g0_2? {
        var brush: g0_2? = null
        // For m0_2.a the area is filled with the color, and the method returns null, so nothing is
        // cached.
        if (shaderFactory === m0_2.a) {
            u_2.m(drawScope, color, 0L, 0L, 0.0f, null, 126)
        } else {
            val drawSize = drawScope.b()
            // The cached brush is reused only when both the size and the layout direction match
            // the previous draw. Otherwise a new brush is built.
            if (size is f_2 && drawSize == size.a && drawScope.layoutDirection == layoutDirection) {
                brush = cacheBrush
            }
            if (brush == null) {
                brush = shaderFactory.a(drawScope.b(), drawScope.layoutDirection, drawScope)
            }
            h0_2.b(drawScope, brush, color)
        }
        return brush
    }
}
