/*
 * Draws the calendar body from the view model's state flow and keeps two shared values current for
 * the tour: the selected day index and the viewport size. Each tour target sends its root bounds
 * to sectionOrganizer when it is placed, so the overlays drawn by the caller follow layout
 * changes. Taps go to handler objects built from coroutineScope and the fragment. Those handlers
 * are remembered once per fragment.
 */
package ir.cyvimex.lanberel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.calendar.CellPosition
import app.calendar.ContentWrapper
import app.calendar.TitledContentWrapper
import app.di.FormatUtils
import app.calendar.monthDayItem
import app.common.result.Result2
import app.model.HostRoomDay
import calendar.MonthDayIndices
import ir.cyvimex.app.R
import ir.cyvimex.lanberel.CalendarSectionController.Section
import kotlinx.coroutines.CoroutineScope
import showcase.ShowcaseState

/**
 * Written (it stands nowhere): the hosting calendar's body under its top bar: the day strip (a
 * day selects it), the selected day's arrivals and departures (each opens its in/out list), its
 * note (opens the note dialog) and its rooms (a click blocks the room on that day, a long press
 * frees it). Each part hands its bounds to the tour's [sectionOrganizer].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HostingCalendarScaffold(
    fragment: HostingCalendarFragment,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    sectionOrganizer: CalendarSectionController,
    showcaseStates: SnapshotStateMap<Section, ShowcaseState>,
    currentSelectedDay: MutableState<MonthDayIndices?>,
    viewportSize: MutableState<Size?>,
) {
    // collectAsState recomposes this function on each new state value.
    val state by fragment.viewModel.state.collectAsState()
    // SideEffect runs after each composition that is applied, so the shared selected day changes
    // only once the frame showing that state commits.
    SideEffect { currentSelectedDay.value = state.selectedIndex }
    // Remembered without keys, so the list of weekday ids is built once; its order is the order
    // handed to each day cell.
    val weekdays = remember {
        arrayListOf(
            R.string.weekdays_7, R.string.weekdays_1, R.string.weekdays_2, R.string.weekdays_3,
            R.string.weekdays_4, R.string.weekdays_5, R.string.weekdays_6,
        )
    }
    // Keyed on fragment only, so a new coroutineScope alone does not rebuild the handler.
    val onDaySelected = remember(fragment) { DateSelectHandler(coroutineScope, fragment) }
    // onGloballyPositioned comes before verticalScroll in the chain, so the size recorded is the
    // visible viewport, not the full height of the scrolled content.
    Column(
        Modifier
            .fillMaxSize()
            .onGloballyPositioned { viewportSize.value = it.size.toSize() }
            .verticalScroll(scrollState)
    ) {
        // When getOrNull gives null, the strip is drawn empty.
        val months = state.months.getOrNull().orEmpty()
        LazyRow(Modifier.fillMaxWidth().onGloballyPositioned(HorizontalCalendarSelectHandler(sectionOrganizer))) {
            months.forEachIndexed { monthIndex, month ->
                month.days.forEachIndexed { dayIndex, day ->
                    val position = CellPosition(CellPosition.pack(monthIndex, dayIndex))
                    // Each cell is keyed by its packed month and day position, so cells keep their
                    // identity when months are added or shift; LazyRow needs these keys to be
                    // unique.
                    item(key = position.packed, content = monthDayItem(weekdays, months, position, day, state.selectedIndex, onDaySelected))
                }
            }
        }
        // daySelected gates the taps on the arrival and departure rows, and whether the note row
        // appears.
        val daySelected = state.selectedDate != null
        // The counts below are taken from this list; for example, rooms with hasCheckIn true, true
        // and false show 2 arrivals.
        val rooms = state.selectedDayEvents.getOrNull().orEmpty()
        Column(Modifier.fillMaxWidth().onGloballyPositioned(InOutSectionSelectHandler(sectionOrganizer))) {
            // Taps do nothing until a day is selected.
            TitledContentWrapper(
                stringResource(R.string.enter_today),
                FormatUtils.formatLocalized(rooms.count { it.hasCheckIn }),
                daySelected,
                Modifier.fillMaxWidth().clickable(enabled = daySelected, onClick = OpenCheckInListAction(fragment)),
            ) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
            TitledContentWrapper(
                stringResource(R.string.exit_today),
                FormatUtils.formatLocalized(rooms.count { it.hasCheckOut }),
                daySelected,
                Modifier.fillMaxWidth().clickable(enabled = daySelected, onClick = OpenCheckOutListAction(fragment)),
            ) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
        }
        if (daySelected) {
            // Shown only for a selected day; its click goes to the same navigateToNoteKeeper as
            // the floating button.
            ContentWrapper({ Icon(Icons.Filled.Edit, contentDescription = null) }, state.selectedDayNote, fragment::navigateToNoteKeeper)
        }
        // The error is drawn above the room rows and also receives selectedDayEvents.
        state.error?.let { ErrorMessageContent(it.value, state.selectedDayEvents) }
        val onRoomClick = remember(fragment) { DateClickHandler(coroutineScope, fragment) }
        // Keyed on fragment like the click handler, so a long press and a click share the same
        // lifetime rules.
        val onRoomLongPress = remember(fragment) { DateLongPressHandler(coroutineScope, fragment) }
        // A room's label gets the blocked suffix for any blockedType other than NotBlocked. Only
        // the row at index 0 reports FirstRoom bounds, so with no rooms that step keeps its
        // earlier or default state from stateOf.
        rooms.forEachIndexed { index, room ->
            Text(
                text = room.roomName + if (room.blockedType == HostRoomDay.BlockedType.NotBlocked) "" else " " + stringResource(R.string.hosting_calendar_blocked),
                modifier = Modifier
                    .fillMaxWidth()
                    .combinedClickable(onLongClick = { onRoomLongPress(room.roomId) }, onClick = { onRoomClick(room.roomId) })
                    .onGloballyPositioned { if (index == 0) sectionOrganizer.setBounds(Section.FirstRoom, it.boundsInRoot()) }
                    .padding(16.dp),
            )
            // A divider follows every row, the last one included.
            Divider()
        }
    }
}
