/*
 * Measures as a View whose height is always fixedHeight, whatever height constraint the parent
 * passes.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.View

class FixedHeightView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
  View(context, attrs, defStyleAttr) {

    /**
     * Pixels; stays zero until set, which measures a zero-height view.
     */
    @JvmField
    var fixedHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = fixedHeight
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
