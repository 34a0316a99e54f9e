package ir.cyvimex.roommanagement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.zIndex
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.BookingOptionsSection
import app.booking.PricingSection
import app.booking.RoomSettingsSection
import app.mapper.RoomStateMapper
import app.model.HostRoom
import app.ui2.BottomSheet
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.model.DayEntity
import app.model.HostRoomDay
import app.model.MonthEntity
import app.theme.LocalAppColors

/**
 * The room management screen's content, in the Scaffold's content slot of the first commit's
 * RoomManagementBoxContent: the room's title over its calendar, month by month, then the rows that
 * open its dialogs (SelectionRows). A day shows its number and price (a pending change shows the new
 * value); a tap selects or unselects it, and each day's bounds go to [roomStateMap] for the day popup.
 * The box's three sheets: the room settings rows' (an active room's edit confirmation, the host
 * request) and PricingSection's late-checkout price sheet.
 */
internal class RoomManagementScaffoldContent(
    private val theme: ScrollState,
    private val boxScope: BoxWithConstraintsScope,
    private val editSheet: SwipeableState,
    private val lateCheckoutSheet: SwipeableState,
    private val requestSheet: SwipeableState,
    private val roomState: MutableState<Rect?>,
    private val stateHolder: State<AvailabilityState>,
    private val fragment: RoomManagementFragment,
    private val showcaseManager: ShowcaseManager,
    private val scope: CoroutineScope,
    private val roomStateMap: SnapshotStateMap<CellPosition, Rect>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
    val roomManagementState = stateHolder.value
    val listState = rememberLazyListState()
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        Text(roomManagementState.title, Modifier.fillMaxWidth(), fontSize = 18.sp, color = LocalAppColors.current.textPrimary)
        // A refused change of the days' availability: its message (the first commit's notices stand out of the build).
        (roomManagementState.updateMessage as? AvailabilityState.UiMessage.AvailabilityMessage)?.result?.errorMessage()?.let {
            Text(it, Modifier.fillMaxWidth(), color = LocalAppColors.current.error)
        }
        Spacer(Modifier.height(12.dp))
        when (val months = roomManagementState.months) {
            is Result2.Ok -> LazyColumn(Modifier.fillMaxWidth(), state = listState) {
                itemsIndexed(months.data) { monthIndex, month ->
                    CalendarMonth(monthIndex, month, roomManagementState, fragment, roomStateMap)
                }
                // Below the months, the rows that open the screen's dialogs (RoomManagementSection's
                // wiring): each is enabled when the selection's validation text is null.
                item { SelectionRows(roomManagementState, fragment, scope, editSheet, requestSheet, lateCheckoutSheet) }
            }
            is Result2.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(months.errorMessage().orEmpty(), color = LocalAppColors.current.error)
                TextButton(onClick = remember(fragment) { ResetAction(fragment) }) {
                    Text(stringResource(R.string.room_calendar_retry))
                }
            }
            else -> Text(stringResource(R.string.room_calendar_loading))
        }
    }
    // The sheets take the whole box that BottomSheet measures their offsets in (the Scaffold's
    // content area starts below the top bar), and lie over the top bar.
    val fullBox = boxScope.constraints
    Box(
        Modifier.zIndex(1f).layout { measurable, constraints ->
            val placeable = measurable.measure(Constraints.fixed(fullBox.maxWidth, fullBox.maxHeight))
            layout(constraints.maxWidth, constraints.maxHeight) { placeable.place(0, constraints.maxHeight - placeable.height) }
        }
    ) {
        with(boxScope) {
            BottomSheet(sheetState = editSheet, content = remember(fragment, scope, editSheet) { BottomSheetContentLambda(fragment, scope, editSheet) })
            BottomSheet(sheetState = requestSheet) {
                remember(stateHolder, requestSheet, scope, listState, fragment) {
                    BottomSheetContentLambda2(stateHolder, requestSheet, scope, listState, fragment)
                }.Content()
            }
            BottomSheet(
                sheetState = lateCheckoutSheet,
                content = remember(stateHolder, fragment, scope, lateCheckoutSheet) { FilterBottomSheetContent(stateHolder, fragment, scope, lateCheckoutSheet) }
            )
        }
    }
    }
}

/**
 * RoomManagementSection's BookingOptionsSection, PricingSection and RoomSettingsSection, as it wires
 * them.
 */
@Composable
private fun SelectionRows(
    state: AvailabilityState,
    fragment: RoomManagementFragment,
    scope: CoroutineScope,
    editSheet: SwipeableState,
    requestSheet: SwipeableState,
    lateCheckoutSheet: SwipeableState,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        val error = selectionError(state.selection)
        BookingOptionsSection(
            Modifier,
            error == null,
            BookingOptionsFirstAction(error, fragment),
            error == null,
            BookingOptionsSecondAction(error, fragment),
            error == null,
            BookingOptionsThirdAction(error, fragment),
            error == null,
            ErrorOrSelectAction(error, fragment)
        )
        // RoomManagementSection's PricingSection: the last-second rows also need every selected day
        // enabled (error2), and the remove-discount row needs that alone.
        @Suppress("UNCHECKED_CAST")
        val selectedDays = state.selection.selectedItems(state.months.getOrNull().orEmpty()) as List<DayEntity<HostRoomDay>>
        val allItemsEnabled = areAllItemsEnabled(state.selection, selectedDays)
        val error2 = error ?: if (!allItemsEnabled) stringResource(R.string.selected_days_shouldnt_be_conflict) else null
        Spacer(Modifier.height(12.dp))
        PricingSection(
            Modifier,
            error == null,
            allItemsEnabled,
            ErrorOrSelectAltAction(error, fragment),
            ClearSelectionAction2(fragment),
            error2 == null,
            ActionErrorDialogAction(error2, fragment),
            RoomManagementCheckAction(state.selection, fragment),
            remember(scope, lateCheckoutSheet) { LaunchExpandAction(scope, lateCheckoutSheet) },
            error == null,
            ShowErrorOrSearchAction(error, fragment),
            PricingOpenAction(fragment)
        )
        // RoomManagementSection's RoomSettingsSection, once the room's detail (its status) is in.
        val roomDetail = state.roomDetail
        if (roomDetail is Result2.Ok) {
            val status = RoomStateMapper.parseState(roomDetail.data.roomStatus.orEmpty() to null)
            Spacer(Modifier.height(12.dp))
            RoomSettingsSection(
                Modifier,
                status,
                remember(roomDetail, scope, fragment, editSheet) { ActiveStatusCheckAction(roomDetail, scope, fragment, editSheet) },
                remember(fragment) { ShareRoomExtraDataAction(fragment) },
                remember(fragment) { OpenRoomUriAction(fragment) },
                status == HostRoom.RoomStatus.Active || status == HostRoom.RoomStatus.InActive,
                remember(scope, requestSheet) { LaunchExpandAction(scope, requestSheet) }
            )
        }
    }
}

/**
 * The validation text of the rows that need a complete selection (RoomManagementSection's), null when
 * valid: a range checks that it has a start, then its end.
 */
@Composable
private fun selectionError(selection: CalendarSelection): String? = when (selection) {
    is RangeCalendarSelection -> when {
        selection.rangeStart() == null -> stringResource(R.string.checkin_required)
        selection.rangeEnd() == null -> stringResource(R.string.checkout_required)
        else -> null
    }
    is DiscreteCalendarSelection -> if (!selection.hasSelection()) stringResource(R.string.day_required) else null
}

/**
 * RoomManagementSection's areAllItemsEnabled on the built day model: the selection is complete and no
 * selected day is booked or blocked by hand (the given day model's isEnabled: the calendar draws such
 * days disabled, and the view model's changes leave them as they are).
 */
private fun areAllItemsEnabled(selection: CalendarSelection, list: List<DayEntity<HostRoomDay>>): Boolean =
    selection.hasSelection() && list.all { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }

/** One month: its name, then its days in weeks of seven, the first week shifted by weekOffset. */
@Composable
private fun CalendarMonth(
    monthIndex: Int,
    month: MonthEntity<HostRoomDay>,
    state: AvailabilityState,
    fragment: RoomManagementFragment,
    roomStateMap: SnapshotStateMap<CellPosition, Rect>,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text("${month.name} ${month.year}", fontSize = 16.sp, color = LocalAppColors.current.primary)
        val cells: List<IndexedValue<DayEntity<HostRoomDay>>?> =
            List(month.weekOffset) { null } + month.days.withIndex()
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                week.forEach { cell ->
                    Box(Modifier.weight(1f)) {
                        if (cell != null) {
                            val position = CellPosition(CellPosition.pack(monthIndex, cell.index))
                            Box(Modifier.onGloballyPositioned { roomStateMap[position] = it.boundsInWindow() }) {
                            CalendarDay(
                                cell.value,
                                state.overrides[cell.value.date] ?: cell.value.data,
                                state.selection.isSelected(position.packed),
                            ) { fragment.viewModel.toggleDaySelection(position) }
                            }
                        }
                    }
                }
                repeat(7 - week.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun CalendarDay(day: DayEntity<HostRoomDay>, data: HostRoomDay, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(
        Modifier
            .fillMaxWidth()
            .border(1.dp, if (selected) colors.primary else colors.outline)
            .background(if (data.blockedType == HostRoomDay.BlockedType.NotBlocked) colors.surface else colors.disabledContainer)
            .clickable(onClick = onClick)
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(day.day.toString(), fontSize = 12.sp, color = colors.textPrimary)
        Text(
            stringResource(R.string.room_calendar_price, data.price.toLong().toString()),
            fontSize = 9.sp,
            color = colors.textSecondary,
        )
    }
}
