/*
 * A bordered card holding two text views from view_info_card, which callers reach through the
 * public binding. Its background is a Material shape drawable built from the theme's infoCardShape
 * attribute, stroked in graphics_primary and filled with background_primary2.
 */
package ir.cyvimex.widget.referral

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.referral.InfoCardBinding
import androidx.core.content.ContextCompat
import app.common.dpToPxInt
import app.common.getThemeResourceId
import ir.cyvimex.widget.R
import com.google.android.material.shape.MaterialShapeDrawable as BaseDrawable
import com.google.android.material.shape.ShapeAppearanceModel as DrawableState
import androidx.viewbinding.ViewBindings as ViewFinder

class InfoCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    var number: Int = 0
    var countType: CharSequence? = null

    /**
     * Public so callers set the count and label text on the bound views directly.
     */
    val binding: InfoCardBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_info_card, this)
        binding = bindViews()

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // 8dp horizontal and 2dp vertical padding, converted to pixels.
        setPadding(8.dpToPxInt, 2.dpToPxInt, 8.dpToPxInt, 2.dpToPxInt)

        // MaterialShapeDrawable takes stroke width in pixels, so this border does not scale with
        // screen density.
        val stroke = 3F
        // Resolves the infoCardShape theme attribute to a style resource; 0 means no extra overlay
        // style.
        val stateBuilder = DrawableState.builder(context, context.getThemeResourceId(R.attr.infoCardShape), 0)
        BaseDrawable(stateBuilder.build()).apply {
            setStroke(
                stroke, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.graphics_primary))
            )
            setFillColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.background_primary2)))
        }.let { background = it }
    }

    private fun bindViews(): InfoCardBinding {
        val view: View = this

        // Fails on the first view of the inflated layout that is missing.
        fun <T : View> required(id: Int): T =
            ViewFinder.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Order must match InfoCardBinding's constructor: count type first, then number.
        return InfoCardBinding(
            required<TextView>(R.id.tv_count_type),
            required<TextView>(R.id.tv_number),
        )
    }
}
