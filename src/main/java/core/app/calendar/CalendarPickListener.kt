package core.app.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.app.calendar.model.CalendarDays
import core.app.calendar.v2.CalendarAdapterV2
import ir.cyvimex.calendar.CalendarView

/** Written (it stands nowhere): told the first and last picked day (their indexes) of a calendar. */
fun interface CalendarPickListener {
    fun onPick(start: Int, end: Int)
}

/** Written (it stands nowhere): hands a pick to [callback] (the screen's two-int callback). */
class PickCallbackAdapter(private val callback: Function2<Int, Int, Unit>) : CalendarPickListener {
    override fun onPick(start: Int, end: Int) {
        callback(start, end)
    }
}

/** Written (it stands nowhere): the calendar's defaults: it picks ranges. */
object CalendarDefaults {
    const val SELECTION_MODE = 1
}

/**
 * Written (it stands nowhere): the calendar view's styleable attributes: none, so a calendar is a
 * grid (no layout sets the attribute, and attr ids can't keep their numbers here).
 */
object CalendarAttrs {
    @JvmField
    val calendarView = IntArray(0)
}

/**
 * Written (it stands nowhere): turns day clicks into picks: the first click picks one day, the
 * next the range to it; a third click starts again.
 */
open class DayPicker(private val listener: CalendarPickListener) {
    private var start: Int? = null

    fun onDayClick(day: CalendarDays) {
        if (day.index < 0 || day.blocked) return
        val first = start
        if (first == null) {
            start = day.index
            listener.onPick(day.index, day.index)
        } else {
            start = null
            listener.onPick(minOf(first, day.index), maxOf(first, day.index))
        }
    }
}

/** Written (it stands nowhere): the list calendar's picker. */
class PickListenerV1(val view: CalendarView, listener: CalendarPickListener) : DayPicker(listener)

/** Written (it stands nowhere): the grid calendar's picker. */
class PickListenerV2(val view: CalendarView, listener: CalendarPickListener) : DayPicker(listener)

/** Written (it stands nowhere): a month's title fills the grid's row; a day takes one of its seven columns. */
class MonthSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if ((recyclerView.adapter as? CalendarAdapterV2)?.isHeader(position) == true) 7 else 1
}

internal fun dayView(parent: ViewGroup): android.widget.TextView = android.widget.TextView(parent.context).apply {
    val padding = (8 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    gravity = android.view.Gravity.CENTER
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A day's text and colours: picked days stand out, discounted ones are marked, blocked ones are grey. */
internal fun android.widget.TextView.showDay(day: CalendarDays, picker: DayPicker) {
    text = if (day.index < 0) "" else app.di.FormatUtils.formatLocalized(day.day) + if (day.discounted) "%" else ""
    setBackgroundColor(if (day.selected) 0xFF1E88E5.toInt() else 0)
    setTextColor(if (day.selected) 0xFFFFFFFF.toInt() else if (day.blocked) 0xFF9E9E9E.toInt() else 0xFF212121.toInt())
    setOnClickListener { picker.onDayClick(day) }
}
