/*
 * Re-runs the month grid's composition on restart. It calls renderMonthHeader again with the
 * month, column count, spacing, selection, builder and callback captured at the first call.
 */
package app.datepicker2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.util.CellPosition

/** Restart lambda that calls renderMonthHeader again with the captured arguments. */
internal class ItemGridContent(private val modifier: Modifier, private val items: MonthEntity<SimpleDayEntity>, private val columns: Int, private val spacing: Long, private val layout: RangeCalendarSelection, private val selectable: Boolean, private val itemBuilder: (CellPosition) -> DayEntity<*>, private val onItemSelected: (Int) -> Unit, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on the captured flags before updateChangedFlags, and the changed
        // value passed to invoke is ignored.
        val changedFlags = updateChangedFlags(flags or 1)
        val itemBuilder = this.itemBuilder
        val onItemSelected = this.onItemSelected
        CalendarComposables.renderMonthHeader(modifier, items, columns, spacing, layout, selectable, itemBuilder, onItemSelected, composer, changedFlags)
    }
}
