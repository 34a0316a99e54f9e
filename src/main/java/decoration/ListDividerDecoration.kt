/*
 * Draws a separator line under each visible row except the last, spanning the list's width within
 * its horizontal padding.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/** A list's divider: a thin line under each row but the last. */
class ListDividerDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        color = 0x1F000000
        strokeWidth = dpToPx(1f)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The childCount - 1 bound skips the last visible child; with zero or one child the range
        // is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(i).bottom.toFloat()
            canvas.drawLine(parent.paddingLeft.toFloat(), bottom, (parent.width - parent.paddingRight).toFloat(), bottom, paint)
        }
    }
}
