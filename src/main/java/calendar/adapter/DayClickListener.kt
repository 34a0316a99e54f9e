package calendar.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written (it stands nowhere): a day cell's click, which hands the clicked day to the grid's
 * listener when the day is clickable.
 */
internal class DayClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: CalendarAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val day = adapter.currentList[position].day ?: return
        if (day.isClickable) adapter.config.listener.onDayClick(day)
    }
}
