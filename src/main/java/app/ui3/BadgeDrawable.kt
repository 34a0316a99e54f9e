/*
 * Draws a round badge: a filled circle with an icon centred inside it, and the selected flag swaps
 * the colours. The icon is loaded and sized once, when the drawable is built. Each draw call reads
 * selected and sets the paint colour and the icon tint before painting, so changing selected shows
 * up on the next invalidate.
 */
package app.ui3

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.common.dpToPxInt

class BadgeDrawable(
    val context: Context
) : Drawable() {
    var selected: Boolean = false

    /**
     * mutate() gives this drawable its own icon state, so the setTint calls in draw do not reach
     * other users of the same resource. The height is the width times the ratio: at density 1, a
     * 16 px width gives (16 × 1.3684211).toInt() = 21 px.
     */
    val icon: Drawable = ContextCompat.getDrawable(context, 2131165453)!!.apply {
        mutate()
        val width = 16.dpToPxInt
        setBounds(0, 0, width, (width * 1.3684211f).toInt())
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        paint.color = ContextCompat.getColor(
            context,
            if (selected) 2131034384 else 2131034390
        )
        // A sweep of 0 to 360 degrees with useCenter fills the oval inscribed in bounds. It is a
        // circle only when bounds are square, as the 40×40 dp intrinsic size gives.
        canvas.drawArc(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            0.0f,
            360.0f,
            true,
            paint
        )
        // The icon tint used when selected is the same colour resource as the unselected circle
        // fill.
        icon.setTint(
            ContextCompat.getColor(
                context,
                if (selected) 2131034390 else 2131034358
            )
        )
        // restoreToCount in finally undoes both translations, so later drawing on this canvas
        // starts from the original origin. For 40×40 px bounds and a 16×21 px icon, the icon is
        // drawn at an offset of (12, 9.5).
        val saveCount = canvas.save()
        try {
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            // Center the icon inside the circle.
            canvas.translate(
                (bounds.width() - icon.bounds.width()) / 2.0f,
                (bounds.height() - icon.bounds.height()) / 2.0f
            )
            icon.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = 40.dpToPxInt

    override fun getIntrinsicHeight(): Int = 40.dpToPxInt

    override fun setAlpha(alpha: Int) {} // Intentionally left empty.

    override fun setColorFilter(colorFilter: ColorFilter?) {} // Intentionally left empty.
}
