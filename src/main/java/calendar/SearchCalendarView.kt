package calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import listener.OnRangeSelectListener

/**
 * The search's calendar dialog's calendar: the months of its model, a tapped day reported over all
 * the months' days: the first tap (or one after a whole range, or on or before the first day)
 * starts a range, a later day ends it.
 */
class SearchCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val calendar = RangeCalendarView(context, null)
    private var model: CalendarModel? = null
    private var listener: OnRangeSelectListener? = null

    init {
        addView(calendar)
        calendar.setOnRangeChangedListener { month, day -> onDayTapped(month, day) }
    }

    fun setListener(listener: OnRangeSelectListener) {
        this.listener = listener
    }

    fun setCalendarModel(model: CalendarModel) {
        this.model = model
        calendar.setMonths(model.months, model.range, model.endTint, model.betweenColor)
    }

    private fun onDayTapped(month: Int, day: Int) {
        val model = model ?: return
        val tapped = index(model, DatePickerRange(month, day))
        val start = model.range.start
        if (start != null && model.range.end == null && DatePickerRange(month, day) > start) {
            listener?.onSelect(index(model, start), tapped)
        } else {
            listener?.onSelect(tapped, tapped)
        }
    }

    private fun index(model: CalendarModel, position: DatePickerRange): Int =
        model.months.take(position.month).sumOf { it.days.size } + position.day
}
