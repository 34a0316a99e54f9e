/*
 * A search bar made from the map_search_box_view layout: a search icon, a title text and a date
 * text. It sizes itself as a full-width, 54 dp tall rounded shape with a white fill and a 1 dp
 * gainsboro border. Unlike stored-only properties, the title and date setters write into the text
 * views as soon as they are assigned. Taps on the date text and on the search icon are forwarded
 * to onDateClick and onFilterClick, which are read at tap time.
 */
package ir.cyvimex.widget.searchbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.util.date.DateHelper

import androidx.viewbinding.ViewBindings

import ir.cyvimex.app.R

import java.util.Date

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import searchbinding.MapSearchBoxViewBinding

import utils.dpToPx as dp
import units.dpF

class MapSearchBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    private val binding: MapSearchBoxViewBinding

    /**
     * Setting null clears the title text.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.tv.text = value
        }

    var date: Pair<Date?, Date?>? = null
        set(value) {
            field = value
            // Null restores the placeholder text. A pair always uses the range format, even if one
            // or both ends are null; a missing end leaves its side of the range empty.
            if (value == null) {
                binding.tvDate.text = resources.getString(R.string.trip_date)
            } else {
                // A missing date stays null and is formatted as an empty text.
                val start = value.first?.let { d ->
                    val day = DateHelper.toJalali(d)!!
                    // Each end shows the Jalali weekday name (dayName2), a space and the day of
                    // month. A null result from toJalali throws here.
                    day.dayName2 + " " + day.day
                }
                val end = value.second?.let { d ->
                    val day = DateHelper.toJalali(d)!!
                    day.dayName2 + " " + day.day
                }
                // For example, Pair(someDate, null) fills trip_date_range with that date's text
                // and an empty second argument.
                binding.tvDate.text =
                    resources.getString(R.string.trip_date_range, start.orEmpty(), end.orEmpty())
            }
        }

    /**
     * Both are read when the tap happens, so they can be assigned after construction; while null,
     * the tap is ignored.
     */
    var onDateClick: OnClickListener? = null
    var onFilterClick: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.map_search_box_view, this)
        val imgSearch = ViewBindings.findChildViewById<android.view.View>(this, R.id.img_search) as ImageView?
            ?: throw missingView(R.id.img_search)
        val tv = ViewBindings.findChildViewById<android.view.View>(this, R.id.tv) as TextView?
            ?: throw missingView(R.id.tv)
        val tvDate = ViewBindings.findChildViewById<android.view.View>(this, R.id.tv_date) as TextView?
            ?: throw missingView(R.id.tv_date)
        binding = MapSearchBoxViewBinding(
            imgSearch,
            tv,
            tvDate
        )

        // These params are used when the view is added without params of its own.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 54.dp)
        orientation = HORIZONTAL

        val shapeBuilder = ShapeAppearanceModel.builder()
        shapeBuilder.setAllCornerSizes(44f.dpF)
        // Assigned after inflation, this replaces any background the layout or attributes gave the
        // view.
        background = MaterialShapeDrawable(shapeBuilder.build()).apply {
            setFillColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.otg_white)))
            setStroke(1f.dpF, androidx.core.content.ContextCompat.getColor(context, R.color.otg_gainsboro))
        }

        binding.tvDate.setOnClickListener { onDateClick?.onClick(it) }
        binding.imgSearch.setOnClickListener { onFilterClick?.onClick(it) }
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    companion object {
        private const val DEFAULT_STYLE = 0
    }

}
