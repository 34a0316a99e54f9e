/*
 * Draws a horizontal stepper: one circle per title in the model's state list, joined by lines,
 * with each title centred below its circle. Steps before currentStatePosition are gray and filled.
 * The current step is green or pink, filled or outlined, depending on isCanceled and
 * isActionAllowed, and later steps are green and filled. The height is fixed at 70dp, and
 * stateModel must be assigned before the first draw.
 */
package ir.cyvimex.widget.stateprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.common.dpToPx
import app.common.dpToPxInt
import ir.cyvimex.app.R
import progress.StateProgressBarModel
import kotlin.math.max

class StateProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    lateinit var stateModel: StateProgressBarModel
    /**
     * Scratch rect reused by every measureTextWidth call, so it only ever holds the last measured
     * text.
     */
    val textBounds = Rect()

    /**
     * Each paint is built on first use and shared by all later draws; onDraw changes style and
     * color in place, so those settings carry over between steps and frames.
     */
    private val grayPaint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = Color.LTGRAY
            strokeWidth = dpToPx(2f)
        }
    }
    private val greenPaint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = ContextCompat.getColor(context, R.color.green)
            strokeWidth = dpToPx(2f)
        }
    }
    private val pinkPaint by lazy {
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = ContextCompat.getColor(context, R.color.pink)
            strokeWidth = dpToPx(2f)
        }
    }
    private val textPaint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.grey1)
            textSize = dpToPx(12f)
            // The app's bold font is not among the build's resources: the default bold face.
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    fun measureTextWidth(paint: Paint, text: String): Int {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Returns the text's right edge measured from the drawing origin, so the left bearing is
        // included, not just the ink width.
        return textBounds.left + textBounds.width()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val verticalCenter = (measuredHeight / 2).toFloat()

        with(stateModel) {
            // Half of the first and last titles' widths; state must be non-empty, since first()
            // and last() throw on an empty list.
            val firstStateWidth =
                measureTextWidth(textPaint, state.first()).let {
                    it / 2
                }.toFloat()
            val lastStateWidth =
                measureTextWidth(textPaint, state.last()).let {
                    it / 2
                }.toFloat()
            // The outer circles are inset by 10dp plus the wider half title, so the end titles
            // stay inside the view.
            val horizontalPadding = dpToPx(10f) + max(firstStateWidth, lastStateWidth)
            // Example: a width of 1000px, 4 states and a 70px inset give (1000 - 140) / 3 ≈
            // 286.7px between centres, which puts the circles at 70, 356.7, 643.3 and 930.
            val pathLength = (measuredWidth - horizontalPadding * 2) / (state.size - 1)

            for ((index, stateTitle) in state.withIndex()) {

                val stateCircleX = horizontalPadding + pathLength * index
                val lineEndX = horizontalPadding + pathLength * (index + 1)

                // tc is textPaint itself, so each branch's color change persists until a later
                // step sets it again.
                var (cp, tc) = greenPaint to textPaint

                // The radius is in raw pixels, not dp; the gap keeps each connecting line from
                // running into the circles at both of its ends.
                val radius = 16f
                val rightWhiteGap = if (index == state.size - 1) 0f else radius

                // For the current step, isCanceled swaps the title for cancelTitle and the color
                // to pink, and isActionAllowed draws an outline instead of a filled circle.
                val descTitle = when {
                    index < currentStatePosition -> {
                        cp = grayPaint
                        cp.style = Paint.Style.FILL

                        tc.color = ContextCompat.getColor(context, R.color.grey5)

                        stateTitle
                    }

                    index == currentStatePosition && !isCanceled && isActionAllowed -> {
                        cp.style = Paint.Style.STROKE

                        tc.color = ContextCompat.getColor(context, R.color.grey2)

                        stateTitle
                    }

                    index == currentStatePosition && isCanceled && isActionAllowed -> {
                        cp = pinkPaint
                        cp.style = Paint.Style.STROKE

                        tc.color = ContextCompat.getColor(context, R.color.pink)

                        stateModel.cancelTitle
                    }

                    index == currentStatePosition && isCanceled && !isActionAllowed -> {
                        cp = pinkPaint
                        cp.style = Paint.Style.FILL

                        tc.color = ContextCompat.getColor(context, R.color.pink)

                        stateModel.cancelTitle
                    }

                    index == currentStatePosition && !isCanceled && !isActionAllowed -> {
                        cp.style = Paint.Style.FILL

                        tc.color = ContextCompat.getColor(context, R.color.grey2)

                        stateTitle
                    }

                    else -> {
                        cp.style = Paint.Style.FILL

                        tc.color = ContextCompat.getColor(context, R.color.grey2)

                        stateTitle
                    }
                }

                // Draw circle
                canvas.drawCircle(stateCircleX, verticalCenter, radius, cp)

                // Draw line between circles
                // But don't draw from end of line to right stateCircle (Not exist)
                // And don't overlap draw with other state circles
                if (index != state.size - 1) {
                    canvas.drawLine(
                        stateCircleX + rightWhiteGap, verticalCenter, lineEndX - rightWhiteGap,
                        verticalCenter, cp
                    )
                }
                // Each title is centred under its circle, with its baseline 64px below the line.
                canvas.drawText(
                    descTitle,
                    stateCircleX - (measureTextWidth(
                        textPaint,
                        descTitle
                    ) / 2),
                    verticalCenter + 64,
                    tc
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly 70dp, whatever the parent requests.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dpToPxInt(70), MeasureSpec.EXACTLY))
    }
}
