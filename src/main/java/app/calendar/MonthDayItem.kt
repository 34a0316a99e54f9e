/*
 * Produces the lazy-list item for one day of a month. The item is a DayPriceCard labeled with the
 * day's weekday and localized day, marked selected when its position equals the selected one, and
 * reporting that position on click.
 */
package app.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.FormatUtils
import app.calendar.CellPosition
import app.model.DayEntity
import app.model.MonthEntity
import app.model.HostRoomDay as RoomDetailV2State

/**
 * Example: with weekOffset 3 and dayIndex 5, the label index is (3 + 5) % 7 = 1, the second entry.
 * Each cell takes 1/5.5 of the parent width, so about five and a half cells fit across. The click
 * lambda is remembered per onDaySelected and selection.
 */
internal fun monthDayItem(
    weekdayLabelIds: ArrayList<Int>,
    months: List<MonthEntity<RoomDetailV2State>>,
    selection: CellPosition,
    dayEvent: DayEntity<RoomDetailV2State>,
    selectedIndex: CellPosition?,
    onDaySelected: (CellPosition) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val modifier = Modifier
        .fillParentMaxWidth(1 / 5.5f)
        .padding(horizontal = 8.dp)
    // The month's week offset shifts the day index onto the weekday labels.
    val weekdayLabel =
        stringResource(
            weekdayLabelIds[(months[selection.monthIndex].weekOffset + selection.dayIndex) % 7],
        )
    val label = FormatUtils.formatLocalized(dayEvent.day)

    DayPriceCard(
        weekdayLabel,
        label,
        dayEvent,
        selection == selectedIndex,
        remember(onDaySelected, selection) {
            { onDaySelected(selection) }
        },
        modifier,
    )
}
