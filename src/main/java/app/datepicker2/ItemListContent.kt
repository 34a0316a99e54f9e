/*
 * Composes one month's cells in order: first one S1_2.a call per leading empty day, then one
 * renderDayCell for every day. Each day cell is identified by a CellPosition built from keyBase
 * and the day's index. Each day also gets its own remembered click callback, so recomposition
 * reuses the callback instead of allocating a new one.
 */
package app.datepicker2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.util.CellPosition
import com.google.android.gms.internal.measurement.S1_2

/** Content of renderMonthHeader: leading empty slots followed by one cell per day. */
internal class ItemListContent(private val items: MonthEntity<SimpleDayEntity>, private val modifier: Modifier, private val keyBase: Int, private val contentPadding: Long, private val layout: RangeCalendarSelection, private val itemBuilder: (CellPosition) -> DayEntity<*>, private val enabled: Boolean, private val onItemSelected: (Int) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips all cells when the low two bits of changed are 2 and the composer reports that it
        // may skip.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.M(-91013947)
            val monthEntity = items
            var until = 0
            while (until < monthEntity.leadingEmptyDays) {
                S1_2.a(composer, modifier)
                until++
            }
            composer.D()
            monthEntity.days.forEachIndexed { index, simpleDayEntity ->
                val copy = CellPosition(keyBase, index)
                composer.M(-409628968)
                val onItemSelected = this.onItemSelected
                val read = composer.L(onItemSelected) or composer.changed(index)
                var callback = composer.rememberedValue()
                // The IndexedCallback is rebuilt only when onItemSelected or the index changed, or
                // when nothing has been remembered yet. It calls onItemSelected with this day's
                // index.
                if (read || callback == Composer.Empty) {
                    callback = IndexedCallback(index, onItemSelected)
                    composer.updateRememberedValue(callback)
                }
                composer.D()
                val weekdayName = callback as () -> Unit

                CalendarComposables.renderDayCell(modifier, contentPadding, copy, layout, itemBuilder, simpleDayEntity, enabled, weekdayName, composer, 4102)
            }
        }
    }
}
