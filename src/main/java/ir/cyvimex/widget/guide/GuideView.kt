/*
 * A LinearLayout that inflates view_guide and shows a title and a description, coloured by a theme
 * and arranged by an orientation. All four values are read from XML attributes and applied to the
 * child views once, inside init. Assigning title, description, theme or guideOrientation
 * afterwards changes only the property, not the screen. The two TextViews are looked up lazily by
 * id.
 */
package ir.cyvimex.widget.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ir.cyvimex.widget.R

class GuideView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    // region private property
    private val titleViewLazy = lazy {
        // requireViewById throws if the id is absent, so this must first run after the inflate
        // call in init.
        this.requireViewById<TextView>(R.id.tvTitle)
    }
    private val tvTitle get() = titleViewLazy.value

    private val descriptionViewLazy = lazy {
        this.requireViewById<TextView>(R.id.tvDescription)
    }
    private val tvDescription get() = descriptionViewLazy.value

    // endregion

    //region public properties

    /**
     * Guide title.
     */
    var title: CharSequence? = null

    /**
     * Guide description.
     */
    var description: CharSequence? = null

    /**
     * Guide theme.
     */
    var theme: GuideTheme? = null

    /**
     * Guide orientation.
     */
    var guideOrientation: GuideOrientation? = null

    // endregion

    init {
        LayoutInflater.from(context).inflate(R.layout.view_guide, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // attribute indices: 0 description, 1 orientation, 2 theme, 3 title
        attrs
            ?.let { context.obtainStyledAttributes(it, R.styleable.AppTcGuide_theme, 0, 0) }
            ?.also {
                // A missing text attribute becomes an empty string, which hides its TextView
                // below.
                title = it.getText(3) ?: ""
                description = it.getText(0) ?: ""
                // An unset or unknown value leaves theme null. For example, 1 maps to Pink, while
                // 5 matches no entry and gives null.
                theme = it.getInt(2, -1).takeIf { value -> value != -1 }
                    ?.let { value -> GuideTheme.values().firstOrNull { entry -> entry.value == value } }
                guideOrientation = it.getInt(1, -1).takeIf { value -> value != -1 }
                    ?.let { value -> GuideOrientation.values().firstOrNull { entry -> entry.value == value } }
                it.recycle()
            }
        // region update views
        tvTitle.apply {
            // Null or blank text uses GONE, so the empty view takes no space.
            visibility = if (title.isNullOrBlank().not()) View.VISIBLE else View.GONE
            text = title
        }
        tvDescription.apply {
            visibility = if (description.isNullOrBlank().not()) View.VISIBLE else View.GONE
            text = description
        }
        // endregion

        // region update theme
        val color = if (theme == GuideTheme.Pink) {
            R.color.pink5
        } else {
            R.color.otg3
        }
        val iconResId = if (theme == GuideTheme.Pink) {
            R.drawable.ic_info_pink
        } else {
            R.drawable.ic_info_otg3
        }

        // Any theme other than Pink, null included, gets the otg3 colour and icon. The icon sits
        // at the start edge, so it moves to the right in right-to-left layouts.
        tvTitle.apply {
            setTextColor(ContextCompat.getColor(this@GuideView.context, color))
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(this@GuideView.context, iconResId),
                null,
                null,
                null
            )
        }

        // A null orientation falls back to VERTICAL.
        orientation = if (guideOrientation == GuideOrientation.Horizontal) {
            HORIZONTAL
        } else {
            VERTICAL
        }
        // endregion
    }

    /**
     * value must equal the integers used by the XML attribute, because init finds entries by
     * matching it.
     */
    enum class GuideOrientation(val value: Int) {
        Horizontal(0), Vertical(1);
    }

    enum class GuideTheme(val value: Int) {
        Green(0), Pink(1);
    }
}
