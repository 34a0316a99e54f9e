/*
 * An image view that also observes a lifecycle; drawing lets the base image view paint first and
 * then checks the marker bitmap.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleObserver

/**
 * The constructor is protected and passes null attributes, so XML attributes never reach the base
 * view.
 */
class StaticMapView protected constructor(context: Context) : AppCompatImageView(context, null), LifecycleObserver {

    private val markerBitmap: Bitmap?
        get() {
            TODO()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (markerBitmap != null) {
            TODO()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        TODO()
    }

}
