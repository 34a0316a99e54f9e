/*
 * Lists the calendar one month per row, each row a vertical LinearLayout holding the month's title
 * and then a text view for each day. ListAdapter diffs each submitted list of months, and day taps
 * go to the shared picker.
 */
package core.app.calendar.v1

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import core.app.calendar.PickListenerV1
import core.app.calendar.dayView
import core.app.calendar.model.CalendarMonth
import core.app.calendar.showDay

/** Written (it stands nowhere): the list calendar's adapter: a month a row, its title over its days. */
class CalendarAdapter(private val picker: PickListenerV1) :
    ListAdapter<CalendarMonth, CalendarAdapter.Holder>(Diff) {
    class Holder(val view: LinearLayout) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val month = getItem(position)
        // Rows are recycled, so the previous month's children are cleared before the new views are
        // added.
        holder.view.removeAllViews()
        holder.view.addView(TextView(holder.view.context).apply { text = month.title })
        // Padding days have index -1, so they are skipped, and each real day gets its own line.
        month.days.filter { it.index >= 0 }.forEach { day ->
            holder.view.addView(dayView(holder.view).apply { showDay(day, picker) })
        }
    }

    private object Diff : DiffUtil.ItemCallback<CalendarMonth>() {
        /**
         * A month counts as the same item when its title matches, and as changed when any of its
         * days differs.
         */
        override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth) = oldItem == newItem
    }
}
