/*
 * Draws a bar of fixed size, 56 by 4 dp, filled with the divider color. Its corners come from the
 * theme's small-component shape appearance. The size ignores the parent's measure specs.
 */
package ir.cyvimex.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.common.dpToPxInt
import app.common.getThemeResourceId
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class HandleView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    init {
        // The shape appearance is resolved once, at construction.
        val theme = ShapeAppearanceModel.builder(
            context,
            getThemeResourceId(context, R.attr.shapeAppearanceSmallComponent),
            0,
        ).build()
        val backgroundDrawable = MaterialShapeDrawable(theme)
        backgroundDrawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.divider))
        background = backgroundDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            dpToPxInt(56),
            dpToPxInt(4),
        )
    }
}
