/*
 * Inflates a layout holding three scored room views and their labels, then draws dashed arrows
 * with open arrowheads between the rooms. Which arrows appear depends on two flags: only
 * newMoreThanTop gives one arrow from the top room to the second room, neither flag gives two
 * arrows from top to third and from third to second, and currenEqualToTop gives none. Arrow ends
 * are taken from the children's positions at draw time. The flags have no setters that redraw, so
 * callers must invalidate after changing them.
 */
package ir.cyvimex.widget.score

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import databinding.ScoreRoomLayoutBinding

import ir.cyvimex.widget.divider.DividerView

import model.ScoreRoomModel

class ScoreRoomLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    // Inflates the merge layout into this view and binds its children.
    val binding: ScoreRoomLayoutBinding = run {
        LayoutInflater.from(context).inflate(2131493153, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // These views must exist in the layout but are not kept in the binding.
        ViewBindings.findChildViewById<DividerView>(this, 2131296713) ?: throw missingView(2131296713)
        ViewBindings.findChildViewById<ImageView>(this, 2131296938) ?: throw missingView(2131296938)
        ViewBindings.findChildViewById<LinearLayout>(this, 2131297088) ?: throw missingView(2131297088)
        val topRoomView = ViewBindings.findChildViewById<ScoredRoomView>(this, 2131297139) ?: throw missingView(2131297139)
        val thirdRoomView = ViewBindings.findChildViewById<ScoredRoomView>(this, 2131297189) ?: throw missingView(2131297189)
        val secondRoomView = ViewBindings.findChildViewById<ScoredRoomView>(this, 2131297190) ?: throw missingView(2131297190)
        val firstLabel = ViewBindings.findChildViewById<TextView>(this, 2131297514) ?: throw missingView(2131297514)
        val secondLabel = ViewBindings.findChildViewById<TextView>(this, 2131297515) ?: throw missingView(2131297515)
        val thirdLabel = ViewBindings.findChildViewById<TextView>(this, 2131297516) ?: throw missingView(2131297516)
        val fourthLabel = ViewBindings.findChildViewById<TextView>(this, 2131297540) ?: throw missingView(2131297540)
        ViewBindings.findChildViewById<TextView>(this, 2131297541) ?: throw missingView(2131297541)
        ScoreRoomLayoutBinding(
            topRoomView,
            thirdRoomView,
            secondRoomView,
            firstLabel,
            secondLabel,
            thirdLabel,
            fourthLabel
        )
    }

    /**
     * Style is set to stroke inside drawArrow before each use.
     */
    private val paintLine: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val paintDash: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // Dashes and gaps of 10 pixels each.
            pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        }
    }

    /**
     * Hold the sizes from the last measure specs, set in onMeasure.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var model: ScoreRoomModel
    var newMoreThanTop: Boolean = false
    var currenEqualToTop: Boolean = false

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A ViewGroup skips onDraw by default; without this the arrows would not be drawn.
        setWillNotDraw(false)
    }

    fun drawArrow(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float, scaleDown: Float) {
        canvas.drawLine(startX, startY, endX, endY, paintDash)
        // arrowLength holds only the x difference and widthArrow only the y difference.
        val arrowLength = endX - startX
        val widthArrow = endY - startY
        // The barb roots sit at fraction (1 - scaleDown) of the line, pushed sideways by scaleDown
        // times the line turned 90 degrees. For start (0,0), end (100,0) and 0.1, left is (90,10)
        // and right is (90,-10), so the barbs scale with the line's length.
        val leftX = (arrowLength * (1 - scaleDown)) - (widthArrow * scaleDown) + startX
        val leftY = (widthArrow * (1 - scaleDown)) + (arrowLength * scaleDown) + startY
        val rightX = (arrowLength * (1f - scaleDown)) + (widthArrow * scaleDown) + startX
        val rightY = (widthArrow * (1 - scaleDown)) - (arrowLength * scaleDown) + startY
        val path = Path()
        paintLine.style = Paint.Style.STROKE
        // The head is drawn as the open polyline right barb, tip, left barb.
        path.moveTo(rightX, rightY)
        path.lineTo(endX, endY)
        path.lineTo(leftX, leftY)
        path.moveTo(leftX, leftY)
        path.close()
        canvas.drawPath(path, paintLine)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val topEndX = binding.topRoomView.x + binding.topRoomView.width
        val topEndY = binding.topRoomView.y

        val thirdStartX = binding.thirdRoomView.x
        // The arrow ends at the vertical middle of the third room's start edge, and starts at the
        // top room's top end corner.
        val thirdStartY = binding.thirdRoomView.y + binding.thirdRoomView.height / 2
        val thirdEndX = binding.thirdRoomView.x + binding.thirdRoomView.width
        val thirdEndY = binding.thirdRoomView.y

        val second4EndX = binding.secondRoomView.x
        val second4EndY = binding.secondRoomView.y + binding.secondRoomView.height / 2

        val twStartX = binding.topRoomView.x + binding.topRoomView.width
        val twStartY = binding.topRoomView.y
        val twEndX = binding.secondRoomView.x
        val twEndY = binding.secondRoomView.y + binding.secondRoomView.height / 2
        // When both flags are set, nothing is drawn.
        if (newMoreThanTop && !currenEqualToTop) {
            drawArrow(canvas, twStartX.toFloat(), twStartY.toFloat(), twEndX.toFloat(), twEndY.toFloat(), 0.04f)
        } else if (!newMoreThanTop && !currenEqualToTop) {
            drawArrow(canvas, topEndX.toFloat(), topEndY.toFloat(), thirdStartX.toFloat(), thirdStartY.toFloat(), 0.1f)
            drawArrow(canvas, thirdEndX.toFloat(), thirdEndY.toFloat(), second4EndX.toFloat(), second4EndY.toFloat(), 0.1f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // The sizes are taken from the specs before the superclass measures, so they are the
        // offered sizes rather than the final measured ones.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
