/*
 * Shows a numeric rating as text next to a star icon. Assigning value clamps it, formats and
 * localizes it, and tints the icon grey at zero or primary otherwise. Two styled booleans are read
 * at construction: index 0 picks the large, bold star and text size, and index 1 puts the icon at
 * the start rather than the end.
 */
package ir.cyvimex.widget.rate

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.common.dpToPxInt
import app.di.FormatUtils
import ir.cyvimex.widget.R

class RateView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * Negatives are clamped, e.g. -3 becomes 0, which clears the text and greys the star.
     */
    var value: Float = 0F
        set(value) {
            // The 0F initializer stores the field directly, so the setter first runs from init,
            // after icon exists.
            field = value.coerceAtLeast(0F)
            text =
                if (field == 0F) null else FormatUtils.localizeDigits(FormatUtils.formatNumber(field.toDouble(), false, 0, 12))
            val color = ContextCompat.getColor(
                context, if (field == 0F) R.color.graphic_subtitle2 else R.color.graphics_primary
            )
            DrawableCompat.setTint(icon, color)
        }

    /**
     * mutate() keeps the tint from changing other users of the same star drawable; building it
     * also sets the text size in sp and, for the large variant, bold type.
     */
    private val icon = context.run {
        // Styled attribute 0 selects the large, bold variant.
        val large = (if (attrs != null) this else null)
            ?.obtainStyledAttributes(attrs, R.styleable.RateView, 0, 0)
            ?.let { array ->
                val flag = array.getBoolean(0, false)
                array.recycle()
                flag
            } ?: false
        if (large) ResourcesCompat.getDrawable(
            this@RateView.resources, R.drawable.ic_margin_star_24, theme
        )!!.mutate().also {
            textSize = 16F
            setTypeface(typeface, Typeface.BOLD)
        }
        else ResourcesCompat.getDrawable(
            this@RateView.resources, R.drawable.ic_star_24, theme
        )!!.mutate().also {
            textSize = 14F
        }
    }

    init {
        val resolvedColor = ContextCompat.getColor(context, R.color.stroke_danger)

        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        setTextColor(resolvedColor)

        // Styled attribute 1 places the icon at the start instead of the end.
        val rtl = (if (attrs != null) context else null)
            ?.obtainStyledAttributes(attrs, R.styleable.RateView, 0, 0)
            ?.let { array ->
                val flag = array.getBoolean(1, false)
                array.recycle()
                flag
            } ?: false

        // Relative drawables follow layout direction, so start means left in LTR and right in RTL.
        if (rtl) setCompoundDrawablesRelativeWithIntrinsicBounds(
            icon, null, null, null
        ) else setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, icon, null
        )

        compoundDrawablePadding = dpToPxInt(2)

        gravity = Gravity.CENTER

        // Routed through the setter so the view starts with empty text and a grey star.
        value = 0F

        if (isInEditMode) {
            // Layout preview only, so the editor shows a formatted rating.
            value = 4.2123F
        }
    }
}
