/*
 * Unlike the library's GuideView, no indicator line joins the target and the message; this overlay
 * only dims around the target and puts a plain white box near it.
 */
package smartdevelop.ir.eram.showcaseviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/**
 * Stand-in for the ShowCaseView library's GuideView (package smartdevelop.ir.eram.showcaseviewlib),
 * which no registry here serves. A full-window overlay: it dims the window around the target
 * view and shows a title and a text below the target (above it when there is no room; centred
 * for [Gravity.center]); a touch closes it as its [DismissType] says. Built with [Builder] and
 * added to the window by its caller.
 */
class GuideView private constructor(context: Context, private val target: View?) : FrameLayout(context) {
    private var gravity = Gravity.auto
    private var dismissType = DismissType.anywhere
    private val titleView = TextView(context)
    private val contentView = TextView(context)
    private val message = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(32, 24, 32, 24)
        addView(titleView)
        addView(contentView)
    }
    private val dim = Paint().apply { color = 0xB3000000.toInt() }
    private val targetRect = Rect()

    init {
        setWillNotDraw(false)
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: String?) { titleView.text = title }

    fun setContentText(text: String?) { contentView.text = text }

    fun setTitleTypeFace(typeface: Typeface?) { titleView.typeface = typeface }

    fun setContentTypeFace(typeface: Typeface?) { contentView.typeface = typeface }

    /** Takes the guide off the window. */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        targetRect.setEmpty()
        val location = IntArray(2)
        val own = IntArray(2)
        getLocationInWindow(own)
        target?.takeIf { it.isAttachedToWindow }?.let {
            it.getLocationInWindow(location)
            targetRect.set(location[0] - own[0], location[1] - own[1],
                location[0] - own[0] + it.width, location[1] - own[1] + it.height)
        }
        val x = ((width - message.measuredWidth) / 2).coerceAtLeast(0)
        val y = when {
            gravity == Gravity.center || targetRect.isEmpty -> (height - message.measuredHeight) / 2
            targetRect.bottom + message.measuredHeight <= height -> targetRect.bottom
            else -> (targetRect.top - message.measuredHeight).coerceAtLeast(0)
        }
        message.layout(x, y, x + message.measuredWidth, y + message.measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (targetRect.isEmpty) {
            canvas.drawRect(0f, 0f, w, h, dim)
            return
        }
        // Four bands around the target leave it undimmed.
        canvas.drawRect(0f, 0f, w, targetRect.top.toFloat(), dim)
        canvas.drawRect(0f, targetRect.bottom.toFloat(), w, h, dim)
        canvas.drawRect(0f, targetRect.top.toFloat(), targetRect.left.toFloat(), targetRect.bottom.toFloat(), dim)
        canvas.drawRect(targetRect.right.toFloat(), targetRect.top.toFloat(), w, targetRect.bottom.toFloat(), dim)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val onMessage = x in message.left..message.right && y in message.top..message.bottom
            when (dismissType) {
                DismissType.anywhere -> dismiss()
                DismissType.outside -> if (!onMessage) dismiss()
                // The library also calls performClick on the target before closing in this case;
                // this stub only closes.
                DismissType.targetView -> if (targetRect.contains(x, y)) dismiss()
            }
        }
        return true
    }

    /**
     * The library's Builder also takes the title, the text and a guide listener; this one takes
     * none of them, so title and text are set on the built view.
     */
    class Builder(private val context: Context) {
        private var target: View? = null
        private var gravity = Gravity.auto
        private var dismissType = DismissType.anywhere

        fun setTargetView(view: View) = apply { target = view }

        fun setGravity(gravity: Gravity) = apply { this.gravity = gravity }

        fun setDismissType(dismissType: DismissType) = apply { this.dismissType = dismissType }

        fun build(): GuideView = GuideView(context, target).also {
            it.gravity = gravity
            it.dismissType = dismissType
        }
    }
}
