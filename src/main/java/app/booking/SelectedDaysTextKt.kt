/*
 * Shows the current calendar selection as one line of text, with the format chosen by the
 * selection's type. A discrete selection lists each selected day's formatted date joined with an
 * Arabic comma. A range selection looks up its start and end positions in months and prints both
 * formatted dates. Any other CalendarSelection type renders nothing.
 */
package app.booking

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.model.DayEntity
import app.model.MonthEntity
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.util.date.DateHelper
import androidx.compose.material.MaterialTheme
import ir.cyvimex.roommanagement.R

@Composable
fun SelectedDaysText(
    months: List<MonthEntity<*>>,
    selection: CalendarSelection,
    selectedDaysData: List<DayEntity<*>>,
    style: TextStyle = MaterialTheme.typography.body2
) {
    if (selection is DiscreteCalendarSelection) {
        val selectedDaysDataString =
            selectedDaysData.joinToString("، ") { day ->
                DateHelper.formatDate(day.date)
            }
        // Two or more days use the middle-section string and one day uses the end-section string;
        // for example, days d1 and d2 give "d1، d2" inside the middle-section text. An empty list
        // joins to an empty string and also takes the end-section branch.
        val text = if (selectedDaysData.size > 1) {
            stringResource( R.string.selected_days_middle_section, selectedDaysDataString )
        } else {
            stringResource( R.string.selected_days_end_section, selectedDaysDataString)
        }

        Text(
            text = text,
            style = style
        )
    } else if (selection is RangeCalendarSelection) {
        // monthIndex indexes months and dayIndex days within that month. An out-of-range position throws.
        val start = selection.rangeStart()?.let { cellPosition ->
            months[cellPosition.monthIndex].days[cellPosition.dayIndex].date
        }
        val end = selection.rangeEnd()?.let { cellPosition ->
            months[cellPosition.monthIndex].days[cellPosition.dayIndex].date
        }
        // An unset start or end prints "-", so a range with only its start chosen shows the start
        // date and "-".
        val startDate = start?.let { DateHelper.formatDate(it) } ?: "-"
        val endDate = end?.let { DateHelper.formatDate(it) } ?: "-"
        Text(stringResource( R.string.selected_days_times, startDate, endDate ), style = style)
    }
}
