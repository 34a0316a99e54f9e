package app.calendar.ui

import app.calendar.day.ValueSpecRange
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayInfo
import app.model.MonthEntity
import com.google.android.gms.internal.measurement.S1_2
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
    val content: (ValueSpecRange) -> DayEntity<*>,
    val enabled: Boolean,
    val onClick: (Int) -> Unit,
)
{
    @Composable
    operator fun invoke() {
          // Emits one placeholder per leading empty day before the first real day. A count of zero
          // emits none.
          for (i in 0 until items.leadingEmptyDays) {
              S1_2.a(currentComposer, modifier)
          }
          items.days.forEachIndexed { i, day ->
              val dayValue = ValueSpecRange.of(count, i)
              // Remembered per index and callback, so each cell keeps the same click handler
              // across recompositions until onClick changes.
              val cacheOnClick = remember (onClick,i){  IndexClickAction(i,onClick)}
              ItemCell(modifier, seed, dayValue, settings, content, day, enabled, cacheOnClick )
      }
    }
}
