/*
 * An Epoxy carousel that keeps its own recycled view pool. When its background is a RectDrawable,
 * each size change stretches that drawable's rectangle to the view's full width and a fixed height
 * of 130 dp. RectDrawable paints only that one rectangle, in a single color.
 */
package ir.cyvimex.widget.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import app.common.dpToPxInt

class OtgCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : com.airbnb.epoxy.Carousel(context, attrs, defStyle) {

    var halfBackgroundColorId: Int? = null

    var backgroundColorId: Int? = null

    /**
     * Returning false gives this carousel its own RecycledViewPool instead of one shared by every
     * carousel in the same Context.
     */
    override fun shouldShareViewPoolAcrossContext() = false

    /**
     * The rectangle follows the new width, but its height stays 130 dp whatever h is. Any other
     * background type is left untouched.
     */
    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        (background as? RectDrawable)?.let {
            it.rect.set(0, 0, width, 130.dpToPxInt)
            // This is needed because draw() reads rect directly. Without invalidating, the old
            // rectangle would stay on screen until something else redraws.
            it.invalidateSelf()
        }
    }


    /**
     * It paints rect rather than its own bounds, so it draws nothing until the carousel has set
     * rect.
     */
    class RectDrawable(fillColor: Int) : Drawable() {

        private val paint = Paint().apply {
            color = fillColor
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // Area that gets filled; set by the carousel when its size changes.
        val rect = Rect()

        override fun draw(canvas: Canvas) {
            canvas.drawRect(rect, paint)
        }

        override fun setAlpha(alpha: Int) {
            // do nothing
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // do nothing
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

}
