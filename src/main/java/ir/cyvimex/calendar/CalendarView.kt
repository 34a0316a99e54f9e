/*
 * Renders a calendar of months in a RecyclerView, choosing at inflation between a seven-column
 * grid and a vertical list from a styled attribute. The same flag later decides which adapter
 * setPickListener installs and which list shape setCalendarModel submits. setPickListener must
 * therefore be called before setCalendarModel, or the adapter cast there fails on a missing
 * adapter. Each month is front-padded with empty days. In grid mode every month is then flattened
 * into one header item followed by one item per day.
 */
package ir.cyvimex.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.app.calendar.CalendarAttrs
import core.app.calendar.CalendarPickListener
import core.app.calendar.MonthSpanSizeLookup
import core.app.calendar.PickListenerV1
import core.app.calendar.PickListenerV2
import core.app.calendar.model.CalendarDays
import core.app.calendar.model.CalendarMonth
import core.app.calendar.v1.CalendarAdapter
import core.app.calendar.v2.CalendarAdapterV2
import core.app.calendar.v2.CalendarItem
import ir.cyvimex.app.R

class CalendarView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    lateinit var recyclerView: RecyclerView
        private set
    var months: List<CalendarMonth>? = null
    var items: List<CalendarItem>? = null
    /**
     * Defaults to grid when the attribute is absent; it is only set during init, so the layout
     * manager and adapter choices always agree.
     */
    private var useGridLayout = true

    init {
        inflate(getContext(), R.layout.calendar_view, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        recyclerView = requireViewById(R.id.rv_months)

        getContext().obtainStyledAttributes(
            attrs,
            CalendarAttrs.calendarView, 0, 0
        ).apply {
            // index 0 holds the grid layout flag
            if (hasValue(0)) {
                useGridLayout = getBoolean(0, false)
            }
            recycle()
        }

        recyclerView.apply {
            layoutManager = if (useGridLayout) {
                GridLayoutManager(context, 7, VERTICAL, false).apply {
                    spanSizeLookup = MonthSpanSizeLookup(recyclerView)
                }
            } else {
                LinearLayoutManager(context, VERTICAL, false)
            }
            itemAnimator = null
        }
    }

    fun setPickListener(calendarPickListener: CalendarPickListener) {
        recyclerView.adapter = if (useGridLayout) {
            CalendarAdapterV2(
                PickListenerV2(this, calendarPickListener)
            )
        } else {
            CalendarAdapter(
                PickListenerV1(this, calendarPickListener)
            )
        }
    }

    fun setCalendarModel(monthList: List<CalendarMonth>) {
        months = monthList
        // months are padded with empty days up to their first day
        val paddedMonths = monthList
            .map { month ->
                if (month.startOffset > 0) month.copy(
                    days = MutableList(month.startOffset) {
                        // Example: a startOffset of 3 with 30 days gives 33 entries, the first
                        // three empty, so day one is the fourth entry.
                        CalendarDays.empty
                    } + month.days
                ) else month
            }
        if (useGridLayout) {
            val list = mutableListOf<CalendarItem>()
            paddedMonths.forEach { month ->
                list.add(
                    CalendarItem(null, month.copy(days = emptyList()))
                )
                month.days.forEach { day ->
                    list.add(
                        CalendarItem(day, null)
                    )
                }
            }
            // Kept so items mirrors exactly what the grid adapter receives, headers included.
            items = list
            (recyclerView.adapter as CalendarAdapterV2).submitList(list)
        } else {
            (recyclerView.adapter as CalendarAdapter).submitList(paddedMonths)
        }
    }
}
