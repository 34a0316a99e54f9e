/*
 * Builds in code a horizontal row that pairs a bold title with a value, both 14sp text in
 * R.color.text_color_primary. Setting title or value writes straight to the matching text view,
 * and useBoldValue switches the value's weight.
 */
package app.ui.rows

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePaddingRelative
import com.google.android.material.textview.MaterialTextView
import app.R
import app.common.dpToPxInt

class LabelValueView(
    context: Context,
) : LinearLayout(context, null, 0) {

    private val titleView: MaterialTextView

    private val valueView: MaterialTextView

    init {
        titleView = MaterialTextView(context).apply {
            // A weight of 1 lets the title take the row's spare width, which pushes the value to
            // the end side.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                1f
            )

            textSize = 14F
            setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
            setTypeface(typeface, Typeface.BOLD)
        }.also {
            addView(it)
        }

        valueView = MaterialTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            textSize = 14F
            setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))
        }.also {
            addView(it)
        }

        // Relative padding changes only top and bottom here; start and end stay as they were.
        updatePaddingRelative(
            top = dpToPxInt(4),
            bottom = dpToPxInt(4),
        )
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleView.text = value
        }

    var value: CharSequence? = null
        set(value) {
            field = value
            valueView.text = value
        }

    /**
     * The default false never runs through the setter, so the value starts in the text view's
     * default weight. Null is treated like false.
     */
    var useBoldValue: Boolean? = false
        set(value) {
            field = value
            if (value == true) {
                valueView.setTypeface(valueView.typeface, Typeface.BOLD)
            } else {
                // A NORMAL variant is created first because re-applying the current bold typeface
                // with NORMAL style would keep it bold.
                valueView.setTypeface(Typeface.create(valueView.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }
        }

}
