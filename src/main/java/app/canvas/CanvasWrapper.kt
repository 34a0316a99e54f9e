/*
 * Forwards drawing and transform calls to a target that each instance method casts to
 * CanvasDrawing.DrawTarget, reaching its canvas and, for clipping, its size. The pivot helpers
 * wrap a rotate or scale between opposite translates, and a companion helper walks the context
 * wrapper chain.
 */
package app.canvas

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.k_2
import androidx.lifecycle.r_2
import app.drawing.CanvasDrawing
import geometry.PackedOffset
import geometry.PackedSize
import graphics.DrawingCanvas
import graphics.ShapePath
import packing.LongPacking

class CanvasWrapper(@JvmField val target: Any) {

    constructor() : this(ArrayList<Any?>(5))

    fun drawPath(path: ShapePath, alpha: Int) {
        (target as CanvasDrawing.DrawTarget)
            .canvas().drawPath(path, alpha)
    }

    fun translate(left: Float, top: Float) {
        (target as CanvasDrawing.DrawTarget)
            .canvas()
            .translate(left, top)
    }

    fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        alpha: Int,
    ) {
        (target as CanvasDrawing.DrawTarget)
            .canvas().drawRoundRect(left, top, right, bottom, alpha)
    }

    fun clipRectInset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        val drawTarget = target as CanvasDrawing.DrawTarget
        val canvas: DrawingCanvas = drawTarget.canvas()
        // The new size is the current size minus both horizontal and both vertical insets. For
        // example, a 100x80 target with left 10, top 5, right 20, bottom 15 becomes 70x60, then
        // the origin moves to (10, 5).
        val size = LongPacking.pack(
            PackedSize.width(drawTarget.size()) - (right + left),
            PackedSize.height(drawTarget.size()) - (bottom + top)
        )
        // The negated >= also rejects NaN, and throwing before resize leaves the target unchanged.
        if (!(PackedSize.width(size) >= 0f) || !(PackedSize.height(size) >= 0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        drawTarget.resize(size)
        canvas.translate(left, top)
    }

    fun rotateAround(
        degrees: Float,
        center: Long,
    ) {
        (target as CanvasDrawing.DrawTarget).canvas().apply {
            // Translating to the center and back makes the center, not the origin, the rotation
            // pivot.
            translate(PackedOffset.x(center), PackedOffset.y(center))
            rotate(degrees)
            translate(-PackedOffset.x(center), -PackedOffset.y(center))
        }
    }

    fun scaleAround(
        scaleX: Float,
        scaleY: Float,
        center: Long,
    ) {
        (target as CanvasDrawing.DrawTarget).canvas().apply {
            // The same pivot pattern applies: scale 2 around (50, 50) keeps (50, 50) fixed and
            // moves (60, 50) to (70, 50).
            translate(PackedOffset.x(center), PackedOffset.y(center))
            scale(scaleX, scaleY)
            translate(-PackedOffset.x(center), -PackedOffset.y(center))
        }
    }

    companion object {
        /**
         * Follows baseContext through ContextWrapper layers until an r_2 is found and returns its
         * q0(). Any other context ends the search with null.
         */
        @JvmStatic
        fun findLifecycleOwner(context: Context): k_2? = when (context) {
            is r_2 -> context.q0()
            is ContextWrapper -> findLifecycleOwner(context.baseContext)
            else -> null
        }
    }
}
