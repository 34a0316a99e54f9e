/*
 * Draws a thin horizontal divider as a filled, rounded bar in the divider color, inset from each
 * side. Callers set the two insets directly or to 16 dp through the reset methods, and onDraw maps
 * them to left and right by layout direction. onMeasure fixes the height to 1 dp unless the parent
 * gives an exact size.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.common.dpToPxInt

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    private val bounds = RectF()

    var initEndInset: Int = 0
    var endInset: Int = 0

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // In LTR the left inset is endInset and the right one initEndInset; RTL swaps them. E.g.
        // width 300, endInset 10, initEndInset 20: the LTR bar spans 10..280, the RTL bar 20..290.
        val start = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            initEndInset
        } else {
            endInset
        }
        val end = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            endInset
        } else {
            initEndInset
        }
        bounds.set(
            start.toFloat(),
            0f,
            width.toFloat() - end,
            height.toFloat(),
        )
        // A corner radius equal to the full height rounds both ends completely.
        val radius = height.toFloat()
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    fun resetInitEndInset() {
        initEndInset = dpToPxInt(16)
    }

    fun resetEndInset() {
        endInset = dpToPxInt(16)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is taken from the spec size in every mode; only the height depends on the mode.
        val h = when(val mode = MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> {
                dpToPxInt(1)
            }
            MeasureSpec.AT_MOST -> {
                dpToPxInt(1)
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(heightMeasureSpec)
            }
            else -> error("unknown height mode: ${MeasureSpec.toString(heightMeasureSpec)}")
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            h,
        )
    }
}
