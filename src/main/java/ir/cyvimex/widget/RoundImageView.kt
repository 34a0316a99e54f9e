package ir.cyvimex.widget

import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.m_2

open class RoundImageView protected constructor() : AppCompatImageView(null, null), m_2 {
    var rivRadius = 0f
        set(rad) {
            // Invalidating forces a redraw with the new radius.
            field = rad
            invalidate()
        }

    final override fun onDraw(canvas: Canvas) {
        if (rivRadius > 0) {
            throw NullPointerException()
        }
        super.onDraw(canvas)
    }
}
