package calendar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.model.MonthEntity

/**
 * Written (it stands nowhere): the search flow date step's calendar. Each month is its title and a
 * seven-column grid of its days; a tapped day is reported by its month and day index.
 */
class RangeCalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((month: Int, day: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnRangeChangedListener(listener: (month: Int, day: Int) -> Unit) {
        this.listener = listener
    }

    /** Draws [months]: the range's ends on [endTint] in white, the days between in [betweenColor]. */
    fun setMonths(months: List<MonthEntity<*>>, range: DateRangeSelection, endTint: ColorStateList, betweenColor: Int) {
        removeAllViews()
        months.forEachIndexed { monthIndex, month ->
            addView(TextView(context).apply {
                text = "${month.name} ${month.year}"
                gravity = Gravity.CENTER
            })
            val grid = GridLayout(context).apply { columnCount = 7 }
            repeat(month.weekOffset.coerceAtLeast(0)) { grid.addView(View(context)) }
            month.days.forEachIndexed { dayIndex, day ->
                val position = DatePickerRange(monthIndex, dayIndex)
                grid.addView(TextView(context).apply {
                    text = day.day.toString()
                    gravity = Gravity.CENTER
                    minWidth = (40 * resources.displayMetrics.density).toInt()
                    minHeight = minWidth
                    when {
                        range.isEnd(position) -> {
                            setBackgroundColor(endTint.defaultColor)
                            setTextColor(Color.WHITE)
                        }
                        range.isBetween(position) -> setTextColor(betweenColor)
                    }
                    setOnClickListener { listener?.invoke(monthIndex, dayIndex) }
                })
            }
            addView(grid)
        }
    }
}
