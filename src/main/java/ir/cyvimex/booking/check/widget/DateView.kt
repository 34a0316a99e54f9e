/*
 * Shows a compact date entry made of an optional title and subtitle, with the lower line enlarged.
 * It can also carry an optional compound icon. Setting title or subtitle rebuilds the styled text.
 * Selection swaps in a black rounded background and white text and icon tint, and removes them
 * when unselected. Height is fixed by laying out a two-line placeholder once, so the view does not
 * change size with its content.
 */
package ir.cyvimex.booking.check.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.google.android.material.textview.MaterialTextView
import content.ContextCompat
import ir.cyvimex.app.R
import resources.MaterialAttributes
import shape.MaterialShapeDrawable
import shape.ShapeAppearanceModel
import units.dp
import views.setDrawables
import widget.TextViewCompat

class DateView(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs, 0) {
    /**
     * Built once in init and assigned as the background only while selected.
     */
    private val selectedBackground: MaterialShapeDrawable

    var title: CharSequence? = null
        set(value) {
            field = value
            updateText()
        }
    var subtitle: CharSequence? = null
        set(value) {
            field = value
            updateText()
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            setDrawables(value?.mutate())
            // Reassigning the current state runs setSelected again, so a new icon gets the current
            // tint at once.
            isSelected = isSelected
        }

    init {
        val shapeAppearanceModel = ShapeAppearanceModel(
            ShapeAppearanceModel.builder(
                context, MaterialAttributes.resolveOrThrow(context, R.attr.shapeAppearanceMediumComponent), 0
            )
        )
        selectedBackground = MaterialShapeDrawable(shapeAppearanceModel)
        selectedBackground.fillColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.otg_black))

        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
        setPaddingRelative(dp(8), dp(4), dp(8), dp(4))
        compoundDrawablePadding = dp(4)

        // Gives the layout editor preview sample content, which is only shown in edit mode.
        if (isInEditMode) {
            title = "Enter time"
            subtitle = "Oct 08"
            icon = ContextCompat.Drawables.getDrawable(context, R.drawable.ic_date_range)
        }
    }

    /**
     * With only a title, the title is enlarged 1.6 times. With both, the title stays normal and
     * the subtitle goes on a second line at 1.6 times, so "Enter time" and "Oct 08" become "Enter
     * time\nOct 08" with only "Oct 08" enlarged. A subtitle alone is enlarged, and neither gives
     * empty text.
     */
    fun updateText() {
        text = SpannableStringBuilder().apply {
            // Local copies let the mutable properties be smart cast inside the when branches.
            val title = title
            val subtitle = subtitle
            when {
                subtitle == null && title != null -> {
                    val start = length
                    append(title)
                    setSpan(RelativeSizeSpan(1.6F), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                title != null -> append(title).append('\n')
            }

            if (subtitle != null) {
                val start = length
                append(subtitle)
                setSpan(RelativeSizeSpan(1.6F), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { SpannedString(it) }
    }

    /**
     * Built on the first measure from that width and reused for every later measure.
     */
    private var staticLayout: StaticLayout? = null

    /**
     * Height is top padding plus placeholder layout height plus bottom padding, whatever the
     * current text is. The width spec is passed through unchanged.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val layout = staticLayout ?: let {
            // API 23 and later use the builder capped at two lines; older versions use the plain
            // constructor.
            if (SDK_INT >= M) StaticLayout.Builder.obtain(
                placeholderText, 0, placeholderText.length, paint, width
            ).setMaxLines(2).build()
            else StaticLayout(
                placeholderText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }.also { staticLayout = it }
        setMeasuredDimension(
            widthMeasureSpec, (paddingTop + layout.height + paddingBottom)
        .let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) })
    }

    /**
     * The compound drawable tint follows the text color, so the icon switches between black and
     * white with the text.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        background = if (selected) selectedBackground else null
        val textColor = ContextCompat.getColor(context, if (selected) R.color.otg_white else R.color.otg_black)

        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(textColor))
        setTextColor(textColor)
    }

    // Two line sample text, used to measure a fixed height for the view
    private val placeholderText: SpannedString = SpannableStringBuilder().apply {
        // Copies the title-plus-subtitle shape from updateText, a normal first line and a second
        // line at 1.6 times, so the measured height fits both lines.
        append("متن").append('\n')
        val start = length
        append("متن")
        setSpan(RelativeSizeSpan(1.6F), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }.let { SpannedString(it) }
}
