/*
 * Builds a horizontal Android View row with a title at the start and a bold description at the
 * end, both 14sp in one colour. Setting title or description stores the value and writes it
 * straight into the matching text view.
 */
package app.booking.ui4

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import app.common.dpToPxInt

internal class TitleDescriptionRow(context: Context) : LinearLayout(context, null, 0) {

    /**
     * The setter writes into titleView, which is assigned in init. The initial null is stored
     * without running the setter.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            titleView.text = value
        }

    var description: CharSequence? = null
        set(value) {
            field = value
            descriptionView.text = value
        }

    val titleView: MaterialTextView

    val descriptionView: MaterialTextView

    init {
        val titleText = MaterialTextView(context, null)
        titleText.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        titleText.textSize = 14.0f
        titleText.setTextColor(ContextCompat.getColor(context, 2131034358))
        addView(titleText)
        titleView = titleText
        // This weighted Space takes up all leftover width, so the description sits at the end of
        // the row.
        val space: View = Space(context)
        space.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
        addView(space)
        val descriptionText = MaterialTextView(context, null)
        descriptionText.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        descriptionText.textSize = 14.0f
        descriptionText.setTextColor(ContextCompat.getColor(context, 2131034358))
        descriptionText.setTypeface(descriptionText.typeface, Typeface.BOLD)
        addView(descriptionText)
        descriptionView = descriptionText
        // The row fills its parent's width and wraps its height.
        setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOrientation(LinearLayout.HORIZONTAL)
        // Relative padding puts 24dp on the start and end sides, which swap under right-to-left
        // layouts, with 16dp above and below.
        setPaddingRelative(
            dpToPxInt(24), dpToPxInt(16),
            dpToPxInt(24), dpToPxInt(16)
        )
    }
}
