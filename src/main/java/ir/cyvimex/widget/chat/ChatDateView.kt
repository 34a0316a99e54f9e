/*
 * A full-width FrameLayout that shows a date as a small, centered, rounded label. Setting date
 * builds a JalaliDate from it and shows its year, month and day separated by slashes; setting null
 * clears the text. The init block sizes, pads and colors the label and gives it a filled
 * background whose corners follow the theme's small-component shape appearance.
 */
package ir.cyvimex.widget.chat

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.dpToPxInt
import app.common.getThemeResourceId
import app.util.date.JalaliDate
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.util.date.TimestampDate
import java.util.Date

class ChatDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This view's attrs are passed to the label as well, so attributes set on this view also apply
     * to the text.
     */
    private val dateText: AppCompatTextView = AppCompatTextView(context, attrs, 0)

    var date: Date? = null
        set(value) {
            field = value
            // A null date yields null text, which a TextView shows as empty. Otherwise the three
            // parts are joined as they are, so year 1402, month 7 and day 5 show as "1402/7/5".
            dateText.text = value?.let { date ->
                JalaliDate(date).apply { parts = TimestampDate(date.time) }
            }?.let { "${it.year}/${it.month}/${it.day}" }
        }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(dateText)
        // Wrap content with center gravity keeps the label only as wide as its text and centered
        // in the full-width frame.
        dateText.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        // Padding of 16 dp at the sides and 4 dp above and below is converted to pixels.
        dateText.setPadding(
            dpToPxInt(16),
            dpToPxInt(4),
            dpToPxInt(16),
            dpToPxInt(4),
        )
        dateText.setTextColor(ContextCompat.getColor(context, 2131034358))
        // The theme attribute is resolved to a style id, and 0 is passed as the overlay.
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            context.getThemeResourceId(com.google.android.material.R.attr.shapeAppearanceSmallComponent),
            0
        ).build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.fillColor = ColorStateList.valueOf(ContextCompat.getColor(context, 2131034368))
        dateText.background = drawable
    }
}
