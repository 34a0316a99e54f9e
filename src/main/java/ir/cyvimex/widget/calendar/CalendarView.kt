/*
 * A vertical LinearLayout that shows a month-by-month calendar grid, with gradient strips shading
 * its top and bottom edges. The init block inflates the layout, fails if any required child is
 * missing, and sets up the RecyclerView as a seven-column grid whose span sizes come from a
 * CalendarSpanSizeLookup given this view. setCalendarModel flattens each month into a header item,
 * blank cells and day items, then hands the list to adapter. adapter must be assigned before
 * setCalendarModel is called, or the list is kept in months but never shown.
 */
package ir.cyvimex.widget.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.CalendarBinding
import calendar.adapter.CalendarAdapter
import calendar.adapter.CalendarSpanSizeLookup
import calendar.model.AbstractModel
import calendar.model.CalendarDayDefaults
import calendar.model.CalendarMonthModel
import ir.cyvimex.app.R

class CalendarView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val binding: CalendarBinding

    /**
     * While this is null, setCalendarModel still updates months but submits nothing.
     */
    var adapter: CalendarAdapter? = null

    /**
     * Holds the list exactly as passed to setCalendarModel, not the flattened item list.
     */
    var months: List<CalendarMonthModel>? = null

    init {
        LayoutInflater.from(context).inflate(2131492920, this)

        // Fails on the first view the inflated layout does not contain.
        fun <T : View> requireChild(id: Int): T =
            findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )

        val bottomGradient = requireChild<View>(R.id.bottomGradient)
        val calendarRecyclerView = requireChild<RecyclerView>(R.id.calendarRecyclerView)
        val topGradient = requireChild<View>(R.id.topGradient)
        // This only checks that all seven weekday labels exist; the views it finds are not kept.
        id_of_weekdays.forEach { requireChild<AppCompatTextView>(it) }
        binding = CalendarBinding(bottomGradient, calendarRecyclerView, topGradient)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL

        val gradientColors = intArrayOf(0x00FFFFFF, 0x33000000)
        // Both gradients share the same colors, from fully transparent white to black at alpha
        // 0x33 (about 20%), so each strip turns darkest toward its outer edge.
        val topGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            gradientColors
        )
        val bottomGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        topGradient.background = topGradientDrawable
        bottomGradient.background = bottomGradientDrawable

        calendarRecyclerView.apply {
            // Seven spans give one column per weekday, and the lookup decides how many spans each
            // item takes.
            layoutManager = GridLayoutManager(context, 7).apply {
                spanSizeLookup = CalendarSpanSizeLookup(this@CalendarView)
            }
            // Without an item animator, a submitted list redraws its cells without change
            // animations.
            itemAnimator = null
        }
    }

    fun setCalendarModel(monthList: List<CalendarMonthModel>) {
        months = monthList
        // Each month is a header, then empty cells for its week offset, then its days.
        val newModels = buildList {
            // The header copies the month with an empty day list, so days appear only as their own
            // items. A month with weekOffset 3 and 30 days adds 1 + 3 + 30 = 34 items.
            monthList.forEach { calendarModel ->
                add(
                    AbstractModel(
                        null,
                        CalendarMonthModel(
                            calendarModel.monthId,
                            calendarModel.title,
                            calendarModel.weekOffset,
                            emptyList(),
                        )
                    )
                )
                // A weekOffset of 0 or less adds no blank cells.
                repeat(calendarModel.weekOffset) {
                    add(AbstractModel(CalendarDayDefaults.EMPTY_DAY, null))
                }
                calendarModel.days.forEach {
                    add(AbstractModel(it, null))
                }
            }
        }
        // When adapter is null, nothing is submitted and no error is raised.
        adapter?.submitList(newModels)
    }

    companion object {
        private val id_of_weekdays = intArrayOf(
            R.id.weekday_0,
            R.id.weekday_1,
            R.id.weekday_2,
            R.id.weekday_3,
            R.id.weekday_4,
            R.id.weekday_5,
            R.id.weekday_6,
        )
    }
}
