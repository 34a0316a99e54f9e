package ru.tinkoff.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the ScrollingPagerIndicator library (ru.tinkoff.scrollingpagerindicator), which no
 * registry here serves: one dot per page of the attached pager, the current page's dot darker.
 */
open class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotSize = 6 * resources.displayMetrics.density
    private val spacing = 4 * resources.displayMetrics.density
    private var pager: RecyclerView? = null

    /** Number of dots drawn. */
    var dotCount: Int = 0
        private set

    /** Index of the current page. */
    var currentPosition: Int = 0
        private set

    /** Follows the pages (items) of [pager] through [attacher]. */
    fun attachToPager(pager: RecyclerView, attacher: RecyclerViewAttacher) {
        this.pager = pager
        attacher.attachToPager(this, pager)
    }

    internal fun update() {
        val recycler = pager ?: return
        dotCount = recycler.adapter?.itemCount ?: 0
        currentPosition = ((recycler.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() ?: 0).coerceAtLeast(0)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (dotCount * (dotSize + spacing)).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (index in 0 until dotCount) {
            paint.color = if (index == currentPosition) 0xFF000000.toInt() else 0x66000000
            val cx = index * (dotSize + spacing) + dotSize / 2
            canvas.drawCircle(cx, height / 2f, dotSize / 2, paint)
        }
    }
}
