/*
 * Renders one month of the date picker: a centered month-and-year header, weekday labels, the
 * month grid and a fixed 36 dp spacer below it. The grid looks up days across the whole months
 * list by packed cell position. It reports clicks as positions packed from this month's index and
 * the clicked column.
 */
package app.datepicker2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.model.MonthEntity
import app.model.SimpleDayEntity
import app.theme.ThemeDefaults

@androidx.compose.runtime.Composable
internal fun MonthContent(
    index:Int,
    month: MonthEntity<SimpleDayEntity>,
    selectionState: MutableState<CellPosition>,
    onDayClick: (CellPosition) -> Unit,
    selection: RangeCalendarSelection,
    showDebugInfo: Boolean,
    months: List<MonthEntity<SimpleDayEntity>>
){
    DatePickerHeader(month = month)
    CalendarComposables.renderWeekdayLabels()
    // Both lambdas are wrapped in remember, so the grid gets the same instances across
    // recompositions; dayAt is rebuilt only when months changes, and onClick only when onDayClick
    // or index changes.
    CalendarComposables.renderMonthHeader(
        modifier = Modifier.fillMaxWidth(1.0f),
        month = month,
        monthOffset = index,
        selectedPosition = selectionState.value.packed,
        selection = selection,
        isDebugActive = showDebugInfo,
        // The upper 32 bits hold the month index, the lower 32 bits the day index.
        dayAt = remember(months) {
            { position: CellPosition -> months[(position.packed shr 32).toInt()].days.get((position.packed and 0xffffffff).toInt()) }
        },
        onClick = remember(onDayClick, index) {
            { column: Int ->
                onDayClick(
                    CellPosition(
                        packed = CellPosition.pack(
                            row = index,
                            column = column
                        )
                    )
                )
            }
        }
    )
    Spacer(modifier = Modifier.height(36.dp))
}
@Composable
private fun DatePickerHeader(
    month: MonthEntity<SimpleDayEntity>,
) {
    // The header text is the month name followed by one space and then the year.
    val headerText = buildString {
        append(month.name)
        append(" ")
        append(month.year)
    }
    // The style is read from the theme's composition local, so the header follows whatever
    // typography is provided above it.
    val headerStyle = ThemeDefaults.LocalTypography.current.headerSm
    Text(
        text = headerText,
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        textAlign = TextAlign.Center,
        style = headerStyle,
    )
}
