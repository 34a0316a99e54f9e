/*
 * Lays the calendar out as a flat list in which an item with a month is a title and any other item
 * is a day cell. MonthSpanSizeLookup reads isHeader to stretch titles across seven columns. Both
 * view types are built by dayView.
 */
package core.app.calendar.v2

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core.app.calendar.PickListenerV2
import core.app.calendar.dayView
import core.app.calendar.model.CalendarDays
import core.app.calendar.model.CalendarMonth
import core.app.calendar.showDay

/** Written (it stands nowhere): an item of the grid calendar: a month's title ([month]) or a [day]. */
data class CalendarItem(val day: CalendarDays?, val month: CalendarMonth?)

/** Written (it stands nowhere): the grid calendar's adapter: month titles over seven columns of days. */
class CalendarAdapterV2(private val picker: PickListenerV2) :
    ListAdapter<CalendarItem, CalendarAdapterV2.Holder>(Diff) {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    /**
     * Positions outside the list count as days, so a span lookup during a list change does not
     * throw.
     */
    fun isHeader(position: Int): Boolean = position in 0 until itemCount && getItem(position).month != null

    override fun getItemViewType(position: Int): Int = if (isHeader(position)) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(dayView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        val month = item.month
        if (month != null) {
            holder.view.text = month.title
            holder.view.setBackgroundColor(Color.TRANSPARENT)
            holder.view.setOnClickListener(null)
        } else {
            // An item with neither a month nor a day falls back to the empty day, which shows no
            // text and ignores taps.
            holder.view.showDay(item.day ?: CalendarDays.empty, picker)
        }
    }

    private object Diff : DiffUtil.ItemCallback<CalendarItem>() {
        override fun areItemsTheSame(oldItem: CalendarItem, newItem: CalendarItem) =
            oldItem.month?.title == newItem.month?.title && oldItem.day?.index == newItem.day?.index

        override fun areContentsTheSame(oldItem: CalendarItem, newItem: CalendarItem) = oldItem == newItem
    }
}
