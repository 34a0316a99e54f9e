/*
 * Styled text input with an optional suffix drawn after the text. init picks the background,
 * alignment and gravity by whether the field is single-line, applies text styling and dot masking
 * for password input types, and reads the enabled flag and the suffix from switchAttrs. The suffix
 * setter puts a SuffixDrawable into the end compound slot or removes it, and only logs a warning
 * when some other end drawable is already there.
 */
package ir.cyvimex.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.common.dpToPxInt
import app.roomlist.setCompoundDrawables
import app.ui2.DotPasswordTransformation
import app.ui2.StyleableResources
import androidx.appcompat.widget.AppCompatEditText
import timber.log.Timber
import ir.cyvimex.app.R

class OtgEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs) {

    /**
     * Drawable that only paints a short text in a fixed color at 15 sp; its intrinsic size is the
     * text's measured bounds, so the TextView reserves exactly that room.
     */
    class SuffixDrawable(
        private val typeface: Typeface,
        private val color: Int,
    ) : Drawable() {

        var text: String? = null

        val textPaint by lazy {
            TextPaint(Paint.ANTI_ALIAS_FLAG).also {
                it.typeface = typeface
                it.color = color
                it.textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    15f,
                    Resources.getSystem().displayMetrics,
                )
            }
        }
        val textBounds = Rect()

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun draw(canvas: Canvas) {
            text?.let {
                // getTextBounds measures relative to the baseline, so textBounds.bottom is the
                // depth below it; subtracting that from bounds.bottom puts the lowest glyph pixel
                // on the drawable's bottom edge. E.g. a bottom of 40 and a depth of 5 put the
                // baseline at 35.
                val offsetY = bounds.bottom - textBounds.bottom.toFloat()
                canvas.drawText(it, 0, it.length, 0f, offsetY, textPaint)
            }
        }

        override fun getIntrinsicWidth(): Int = textBounds.width()

        override fun getIntrinsicHeight(): Int = textBounds.height()
    }

    /**
     * Setting null removes only a SuffixDrawable; setting text replaces an existing SuffixDrawable
     * or fills an empty end slot. The property is declared above init, so its backing field is
     * initialised before init assigns the suffix read from the attributes.
     */
    var suffix: String? = null
        set(value) {
            field = value
            val startDrawable = compoundDrawablesRelative[2]
            if (value == null) {
                if (startDrawable is SuffixDrawable) {
                    setCompoundDrawablesRelative(
                        compoundDrawablesRelative[0],
                        compoundDrawablesRelative[1],
                        null,
                        compoundDrawablesRelative[3],
                    )
                    compoundDrawablePadding = 0
                }
            } else {
                if (startDrawable == null || startDrawable is SuffixDrawable) {
                    val d = SuffixDrawable(typeface, ContextCompat.getColor(context, R.color.text_translucent))
                    d.text = value
                    // Bounds are measured before the drawable is installed, so its intrinsic width
                    // and height already equal the text size at layout.
                    d.textPaint.getTextBounds(value, 0, value.length, d.textBounds)
                    d.invalidateSelf()
                    setCompoundDrawables(this, compoundDrawablesRelative[0], d, 1)
                    compoundDrawablePadding = dpToPxInt(8)
                } else {
                    Timber.w("there are a drawableEnd and can't set suffix")
                }
            }
        }

    init {
        val paddingHorizontal = dpToPxInt(16)
        val paddingVertical = dpToPxInt(10)
        if (maxLines <= 1 && minLines <= 1) {
            setBackgroundResource(R.drawable.shape_input_field)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setPadding(
                paddingLeft + paddingHorizontal,
                paddingTop + paddingVertical,
                paddingRight + paddingHorizontal,
                paddingBottom + paddingVertical,
            )
            gravity = Gravity.CENTER_VERTICAL
        } else {
            setBackgroundResource(R.drawable.shape_input_field_2)
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            setPadding(
                paddingLeft + paddingHorizontal,
                paddingTop + paddingVertical,
                paddingRight + paddingHorizontal,
                paddingBottom + paddingVertical,
            )
            gravity = Gravity.TOP
        }

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ContextCompat.getColor(context, R.color.text))
        setTypeface(typeface, Typeface.BOLD)
        setHintTextColor(ContextCompat.getColor(context, R.color.text_hint))

        // The mask keeps the input class and variation bits and drops the flags, so a password
        // type that also carries flags still matches.
        when (inputType and 0xFFF) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD -> {
                transformationMethod = DotPasswordTransformation()
            }
        }

        val enabled = if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                StyleableResources.switchAttrs,
                0,
                0,
            )
        } else {
            null
        }?.run {
            // Index 0 is the enabled flag, true when absent; index 1 is the suffix. With no attrs
            // the field counts as enabled.
            val a = getBoolean(0, true)
            suffix = getString(1)
            recycle()
            a
        } ?: true

        if (enabled) {
            isFocusableInTouchMode = true
            isFocusable = true
        } else {
            // A disabled field still shows its text, but with no key listener typing does nothing.
            keyListener = null
        }
    }
}
