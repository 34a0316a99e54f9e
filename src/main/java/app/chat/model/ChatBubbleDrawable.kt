/*
 * Draws a filled, anti-aliased speech bubble: a rounded rectangle pulled in from both sides by
 * inset, with an optional pointed tail at the bottom right and/or bottom left. onBoundsChange
 * copies the bounds into boundsF, and each draw rebuilds one reused path from it clockwise from
 * the top-left corner, then fills it with paint.
 */
package app.chat.model

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ChatBubbleDrawable(initRadius: Float) : Drawable() {

    private var radius: Float = initRadius
    /**
     * Set once from the starting radius; it is both the side margin left free for the tails and
     * the tails' height.
     */
    private var inset: Float = radius
    var color: Int = Color.WHITE
    @JvmField
    var paint: Paint = Paint()
        .apply {
            style = Paint.Style.FILL
            // Reads color once, while the drawable is being built.
            color = this@ChatBubbleDrawable.color
            isAntiAlias = true
        }
    var rightTail = false
    var leftTail = false

    private val boundsF: RectF = RectF()
    private val arcRect = RectF()
    private val bubblePath = Path()

    /** An outline paint for drawing the bubble's bounds while debugging, made on first use. */
    private val debugPaint: Paint by lazy(DebugPaintFactory())

    /**
     * With radius 8 and bounds 0..100 by 0..40, left is 8 and right 92, and the top-left arc fits
     * the oval 8,0 to 24,16.
     */
    override fun draw(canvas: Canvas) {
        val boundsF = boundsF
        val left = boundsF.left + inset
        val right = boundsF.right - inset
        val path = bubblePath
        path.reset()
        path.moveTo(left, boundsF.top + radius)
        val radius = radius
        arcRect.set(left, boundsF.top, left + radius * 2, boundsF.top + radius * 2)
        path.arcTo(arcRect, 180f, 90f)
        // draw top right corner
        arcRect.set(right - radius * 2, boundsF.top, right, boundsF.top + radius * 2)
        path.arcTo(arcRect, -90f, 90f)
        // A tail replaces the bottom-right arc: down the inner edge to inset above the bottom,
        // then out to the outer bottom-right corner.
        if (rightTail) {
            path.lineTo(right, boundsF.bottom - inset)
            path.lineTo(boundsF.right, boundsF.bottom)
        } else {
            arcRect.set(right - radius * 2, boundsF.bottom - radius * 2, right, boundsF.bottom)
            path.arcTo(arcRect, 0f, 90f)
        }
        if (leftTail) {
            path.lineTo(boundsF.left, boundsF.bottom)
            path.lineTo(left, boundsF.bottom - inset)
        } else {
            arcRect.set(left, boundsF.bottom - radius * 2, left + radius * 2, boundsF.bottom)
            path.arcTo(arcRect, 90f, 90f)
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        boundsF.set(bounds)
    }
}
