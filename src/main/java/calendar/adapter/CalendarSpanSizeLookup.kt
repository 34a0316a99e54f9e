/*
 * Tells a GridLayoutManager how many columns each calendar row spans: a day takes one cell and a
 * month header the full seven-column width.
 */
package calendar.adapter

import androidx.recyclerview.widget.GridLayoutManager
import ir.cyvimex.widget.calendar.CalendarView

internal class CalendarSpanSizeLookup(private val calendarView: CalendarView): GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val model = calendarView.adapter?.currentList?.get(position)
        return when{
            // With no adapter the model is null and the row still spans 1.
            model == null || model.day != null -> 1
            model?.month != null -> 7
            else -> error("there is no span for unknown position:$position")
        }
    }

}
