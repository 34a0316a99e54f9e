/*
 * Read-only text field styled as a drop-down selector. It shows centered bold 15 sp text on the
 * input-field background, with a down arrow on the left.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.common.dpToPxInt
import androidx.appcompat.widget.AppCompatEditText

class OtgDropDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, 0) {

    init {
        maxLines = 1
        // With no key listener nothing can be typed, and without touch-mode focus a tap does not
        // open the keyboard, so the field acts as a clickable selector whose text is set from
        // code.
        keyListener = null
        isFocusableInTouchMode = false

        setBackgroundResource(R.drawable.shape_input_field)

        textAlignment = View.TEXT_ALIGNMENT_CENTER

        setPadding(
            paddingLeft + dpToPxInt(16),
            paddingTop + dpToPxInt(10),
            paddingRight + dpToPxInt(16),
            paddingBottom + dpToPxInt(10),
        )

        gravity = Gravity.CENTER_VERTICAL

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ContextCompat.getColor(context, R.color.text))
        setTypeface(typeface, Typeface.BOLD)
        setHintTextColor(ContextCompat.getColor(context, R.color.text_hint))

        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_down),
            null,
            null,
            null,
        )
    }
}
