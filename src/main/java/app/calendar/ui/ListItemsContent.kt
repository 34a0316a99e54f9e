/*
 * Lays out one month's cells: each day gets a position packed from count and its index, the seed
 * wrapped as ValueSpecRange, and a click handler that reports its own index.
 */
package app.calendar.ui

import app.calendar.CellPosition as ValueSpecRange
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.SimpleDayEntity as DayInfo
import app.model.MonthEntity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Content of a month: placeholders for the leading empty days, then one [ItemCell] per day.
 */
class ListItemsContent(
    val items : MonthEntity<DayInfo>,
    val modifier: Modifier,
    val count: Int,
    val seed: Long,
    val settings: RangeCalendarSelection,
    val content: (ValueSpecRange) -> DayEntity<DayInfo>,
    val enabled: Boolean,
    val onClick: (Int) -> Unit,
)
{
    @Composable
    operator fun invoke() {
          // weekOffset spacers push day 0 into its weekday column; zero or less adds none.
          for (i in 0 until items.weekOffset) {
              Spacer(modifier)
          }
          items.days.forEachIndexed { i, day ->
              val dayValue = ValueSpecRange(ValueSpecRange.pack(count, i))
              // Keyed on onClick and i, so the same handler instance is reused across
              // recompositions until either changes.
              val cacheOnClick = remember (onClick,i){  IndexClickAction(i,onClick)}
              DayCell(modifier, ValueSpecRange(seed), dayValue, settings, content, day, enabled, cacheOnClick )
      }
    }
}
