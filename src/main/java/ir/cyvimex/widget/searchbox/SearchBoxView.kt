/*
 * A fixed-height search box that inflates its own layout into itself, showing a title, a query
 * text and a search button. The constructor binds the three children, sets the size and a rounded
 * white background, and makes button taps count as taps on the whole view. The text property shows
 * the current query.
 */
package ir.cyvimex.widget.searchbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import databinding.SearchBoxViewBinding

import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton

import utils.dpToPx
import utils.getThemeAttrValue

class SearchBoxView(
    cntx: Context, attr: AttributeSet?
) : ConstraintLayout(cntx, attr, DEFAULT_FLAGS) {

    private val binding: SearchBoxViewBinding

    init {
        LayoutInflater.from(cntx).inflate(R.layout.search_box_view, this)
        binding = run {
            // Each found child moves missingId to the next ID, so the exception names the first
            // child that is missing.
            var missingId = R.id._tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(this, R.id._tv_title)
            if (tvTitle != null) {
                missingId = R.id.btn_search
                val btnSearch = ViewBindings.findChildViewById<OtgButton>(this, R.id.btn_search)
                if (btnSearch != null) {
                    missingId = R.id.tv_query
                    val tvQuery = ViewBindings.findChildViewById<TextView>(this, R.id.tv_query)
                    if (tvQuery != null) {
                        return@run SearchBoxViewBinding(tvTitle, btnSearch, tvQuery)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        // Width matches the parent and height is fixed at 54 dp.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 54.dpToPx)
        // The background uses the theme's medium component shape with a white fill.
        background = MaterialShapeDrawable(
            ShapeAppearanceModel.builder(
                cntx, cntx.getThemeAttrValue(R.attr.shapeAppearanceMediumComponent), 0
            ).build()
        )
            .apply {
                fillColor = ColorStateList.valueOf(
                    ContextCompat.getColor(cntx, R.color.otg_white)
                )
            }

        binding.btnSearch.setOnClickListener {
            // A tap on the button runs the click listener set on SearchBoxView itself, so a single
            // listener covers both the box and its button.
            performClick()
        }
    }

    /**
     * The getter returns the stored value, not whatever tvQuery currently shows. Setting it also
     * writes the value into tvQuery, and null clears the displayed text.
     */
    var text: CharSequence? = null
        set(value) {
            field = value
            binding.tvQuery.text = value
        }

    companion object {
        /**
         * Passed to ConstraintLayout as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
