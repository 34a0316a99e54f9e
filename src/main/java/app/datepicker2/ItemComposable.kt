/*
 * Re-runs a day cell's composition when Compose restarts it. The values captured at the first call
 * are passed back to renderDayCell unchanged, together with the current composer.
 */
package app.datepicker2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity
import app.util.CellPosition

/** Restart lambda that calls renderDayCell again with the captured arguments. */
internal class ItemComposable(private val modifier: Modifier, private val outerPadding: Long, private val innerPadding: CellPosition, private val layout: RangeCalendarSelection, private val contentBuilder: (CellPosition) -> DayEntity<*>, private val dataState: DayEntity<SimpleDayEntity>, private val enabled: Boolean, private val onClick: () -> Unit, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags; the changed argument given to invoke is not used.
        val changedFlags = updateChangedFlags(flags or 1)
        val enabled = this.enabled
        val onClick = this.onClick
        CalendarComposables.renderDayCell(modifier, outerPadding, innerPadding, layout, contentBuilder, dataState, enabled, onClick, composer, changedFlags)
    }
}
