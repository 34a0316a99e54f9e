/*
 * Draws a horizontal divider: a filled circle in the middle of the padded area, with a line on
 * each side that stops circlePadding short of the circle. When attrs are given, color, radius,
 * circle gap and line thickness are read from the Divider styleable into property delegates that
 * each receive this view. Padding is created lazily through a DividerListener. onMeasure takes the
 * offered width and a height based on circleRadius, and onDraw derives the circle size from that
 * measured height.
 */
package ir.cyvimex.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import dividers.CirclePaddingProperty
import dividers.CircleRadiusProperty
import dividers.ColorProperty
import dividers.DividerListener
import dividers.DividerPadding
import dividers.LineThicknessProperty
import ir.cyvimex.widget.R
import kotlin.math.min

class DividerView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        // FILL_AND_STROKE fills the circle even when the stroke width is zero.
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * The padding is created on its first read, which happens in onMeasure or onDraw.
     */
    private val paddingLazy = lazy(DividerListener(this))
    var color: Int by ColorProperty(this)
    var circleRadius: Float by CircleRadiusProperty(this)
    var circlePadding: Float by CirclePaddingProperty(this)
    var lineThickness: Float by LineThicknessProperty(this)
    private val padding: DividerPadding
        get() = paddingLazy.value

    init {
        // Styleable indices used: 0 is circlePadding, 1 is circleRadius, 2 is color (red if unset)
        // and 3 is lineThickness; dimensions default to 0.
        attrs?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.Divider, 0, 0)?.let { typedArray ->
                color = typedArray.getColor(2, Color.RED)
                circleRadius = typedArray.getDimension(1, 0f)
                circlePadding = typedArray.getDimension(0, 0f)
                lineThickness = typedArray.getDimension(3, 0f)
                // The TypedArray is recycled once all four values are read and must not be used
                // afterward.
                typedArray.recycle()
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // width and height here are the inner area left after padding.
        val width = width - padding.left - padding.right
        val height = height - padding.top - padding.bottom
        class LineGeometry(val startX: Float, val startY: Float, val endX: Float, val endY: Float)
        val (circleX, circleY) = (padding.left + width / 2f) to (padding.top + height / 2f)
        // Each line ends circlePadding short of the circle's edge. With an inner width of 200, a
        // height of 20 and circlePadding of 5, this gives 100 - (10 + 5) = 85.
        val lineSize = width / 2f - (height / 2f + circlePadding)
        val leftLineGeometry = LineGeometry(
            startX = padding.left.toFloat(),
            startY = circleY,
            endX = padding.left + lineSize,
            endY = circleY
        )
        // With padding.left of 0 and the numbers above, this line runs from 100 + 10 + 5 = 115 to
        // 200, which reaches the right padding edge.
        val rightLineGeometry = LineGeometry(
            startX = circleX + height / 2f + circlePadding,
            startY = circleY,
            endX = circleX + height / 2f + circlePadding + lineSize,
            endY = circleY
        )
        paint.color = color
        paint.strokeWidth = lineThickness
        canvas.drawLine(
            leftLineGeometry.startX, leftLineGeometry.startY,
            leftLineGeometry.endX, leftLineGeometry.endY,
            paint
        )
        canvas.drawLine(
            rightLineGeometry.startX, rightLineGeometry.startY,
            rightLineGeometry.endX, rightLineGeometry.endY,
            paint
        )
        // A zero stroke width draws as a hairline, so lineThickness does not widen the circle.
        paint.strokeWidth = 0f
        // The radius comes from half the inner height, not directly from circleRadius.
        canvas.drawCircle(circleX, circleY, height / 2f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a circleRadius of 10.5 truncates to 21, and adding top and bottom padding
        // of 4 each gives 29.
        val desiredHeight = (circleRadius * 2).toInt() + padding.top + padding.bottom
        // The width is taken from the spec in every mode, so under UNSPECIFIED it may be 0.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        // AT_MOST caps the desired height at the parent's limit, EXACTLY uses the parent's size,
        // and any other mode uses the desired height.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                val heightSize = MeasureSpec.getSize(heightMeasureSpec)
                height = min(desiredHeight, heightSize)
            }
            MeasureSpec.EXACTLY -> {
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
            else -> {
                height = desiredHeight
            }
        }
        setMeasuredDimension(width, height)
    }
}
