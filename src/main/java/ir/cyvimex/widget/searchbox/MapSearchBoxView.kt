package ir.cyvimex.widget.searchbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import calendar.CalendarDay

import e.h_2

import ir.cyvimex.app.R

import java.util.Date

import ka.g_2
import ka.k_2

import searchbinding.MapSearchBoxViewBinding

import units.dp
import units.dpF

class MapSearchBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_STYLE) {

    private val binding: MapSearchBoxViewBinding

    var title: String? = null
        set(value) {
            // The view is updated as soon as the property is set, with no separate refresh call.
            field = value
            binding.tv.text = value
        }

    var date: Pair<Date?, Date?>? = null
        set(value) {
            field = value
            // Null restores the placeholder text. A pair always uses the range format, even if one
            // or both ends are null.
            if (value == null) {
                binding.tvDate.text = resources.getString(R.string.trip_date)
            } else {
                // A missing date stays null and is passed to the format as is.
                val start = value.first?.let { d ->
                    val day = CalendarDay(d)
                    day.shortName + " " + day.day
                }
                val end = value.second?.let { d ->
                    val day = CalendarDay(d)
                    day.shortName + " " + day.day
                }
                binding.tvDate.text =
                    resources.getString(R.string.trip_date_range, start, end)
            }
        }

    var onDateClick: OnClickListener? = null
    var onFilterClick: OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.map_search_box_view, this)
        val imgSearch = h_2.m(this, R.id.img_search) as ImageView?
            ?: throw missingView(R.id.img_search)
        val tv = h_2.m(this, R.id.tv) as TextView?
            ?: throw missingView(R.id.tv)
        val tvDate = h_2.m(this, R.id.tv_date) as TextView?
            ?: throw missingView(R.id.tv_date)
        binding = MapSearchBoxViewBinding(
            imgSearch,
            tv,
            tvDate
        )

        // These are only defaults. A parent that adds this view with its own params replaces them.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 54.dp)
        orientation = HORIZONTAL

        val shapeBuilder = k_2.a_2()
        shapeBuilder.d(44f.dpF)
        background = g_2(k_2(shapeBuilder)).apply {
            o(ColorStateList.valueOf(v2.a_2.b(context, R.color.otg_white)))
            s(1f.dpF, v2.a_2.b(context, R.color.otg_gainsboro))
        }

        // The listeners are read at click time, so they can be set later. While they are null,
        // taps are ignored.
        binding.tvDate.setOnClickListener { onDateClick?.onClick(it) }
        binding.imgSearch.setOnClickListener { onFilterClick?.onClick(it) }
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    companion object {
        private const val DEFAULT_STYLE = 0
    }

}
