/*
 * Lays out one pager page of the calendar: an optional header, the weekday row, then the grid for
 * the month at pageIndex. It builds the day-tap adapter and the day lookup that MonthGrid
 * receives, and uses remember so they survive recomposition.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar.header.HeaderState
import app.calendar.model.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.model.MonthEntity
import app.hash.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerScope.HorizontalPagerBody(
    pageIndex: Int,
    months: List<MonthEntity<State>>,
    selection: RangeCalendarSelection,
    isCurrentMonth: Boolean,
    color: Color,
    onMonthChange: (Boolean) -> Unit,
    showMonthHeader: Boolean,
    headerState: HeaderState,
    onDayTap: (CellPosition) -> Unit,
    availableOverride: CellPosition?,
    minNightsOverride: CellPosition?,
    useOverrides: Boolean
) {
    Column {
        // The header appears only when showMonthHeader is true and this is page 0. Every other
        // page starts with the weekday row.
        if (showMonthHeader && pageIndex == 0) {
            Spacer(Modifier.width(8.dp))
            CalendarHeader(isCurrentMonth, onMonthChange, headerState)
        }
        WeekDaysRow()
        // pageIndex must be a valid index into months.
        val month = months[pageIndex]
        // Keyed on onDayTap and pageIndex, so a new callback or page gets a new DayTapHandler.
        // Otherwise the same instance is reused.
        val onDayClick = remember(onDayTap, pageIndex) { DayTapHandler(onDayTap, pageIndex) }
        // The selector reads the list it was built with, so keying on months builds a new one when
        // the list changes.
        val dayLookup = remember(months) { DayStateSelector(months) }
        MonthGrid(
            Modifier,
            month,
            months,
            pageIndex,
            selection,
            color,
            onDayClick,
            availableOverride,
            minNightsOverride,
            useOverrides,
            dayLookup
        )
    }
}
