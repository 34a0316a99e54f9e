/*
 * An image view with a radius property; assigning it calls invalidate, and drawing goes through
 * the base image view only while the radius is zero or negative.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleObserver

open class RoundImageView protected constructor(context: Context) : AppCompatImageView(context, null), LifecycleObserver {
    var rivRadius = 0f
        set(rad) {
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
