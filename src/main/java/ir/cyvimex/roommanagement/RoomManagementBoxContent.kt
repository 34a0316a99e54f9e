package ir.cyvimex.roommanagement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Popup
import booking.BookingNumberView
import calendar.DayInfo
import ir.cyvimex.roommanagement.ShowcaseManager.StepName
import kotlinx.coroutines.CoroutineScope
import sheet.SheetInitialValue
import sheet.rememberBottomSheetState
import showcase.ShowcaseCustomTooltip
import showcase.ShowcaseTooltip

/**
 * Builds the room management screen body: the scaffold, a popup for the selected day, and one
 * showcase tooltip per guide step.
 */
internal class RoomManagementBoxContent(
    private val stateHolder: MutableState<GuideSelectorState>,
    private val scope: CoroutineScope,
    private val stepState: ShowcaseManager,
    private val fragment: RoomManagementFragment,
    private val theme: ScrollState,
    private val roomState: MutableState<Rect?>,
    private val roomStateMap: SnapshotStateMap<BookingNumberView, Rect>,
    private val selectedRoomState: MutableState<Rect?>,
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Three separate sheet states, all set up the same way; the scaffold gets all three, and
        // day events use only state2.
        val state = rememberBottomSheetState(
            SheetInitialValue.BaseSwipeableState(),
            resetOnDispose = true,
            skipPartiallyExpanded = true,
        )
        val state2 = rememberBottomSheetState(
            SheetInitialValue.BaseSwipeableState(),
            resetOnDispose = true,
            skipPartiallyExpanded = true,
        )
        val state3 = rememberBottomSheetState(
            SheetInitialValue.BaseSwipeableState(),
            resetOnDispose = true,
            skipPartiallyExpanded = true,
        )
        // The handler is remembered per scope and state2, so a pending day event reuses one
        // handler across recompositions.
        val state5 = stateHolder.value.dayEvent
        if (state5 != null) {
            state5.consume(remember(scope, state2) { DayEventHandler(scope, state2) })
        }
        Scaffold(
            topBar = { RoomManagementAppBarContent(theme, fragment, stepState)() },
            content = { padding ->
                RoomManagementScaffoldContent(
                    theme,
                    boxScope,
                    state,
                    state2,
                    state3,
                    roomState,
                    stateHolder,
                    fragment,
                    stepState,
                    scope,
                    roomStateMap,
                )(padding)
            },
        )
        // Stays null unless every lookup succeeds: a selected day, a recorded rect for it, loaded
        // months, and both indices in range. Any miss hides the popup.
        var popupContent: Pair<Rect, DayInfo>? = null
        val point = stateHolder.value.selectedDay
        if (point != null) {
            val bookingNumberView = BookingNumberView(point.packedValue)
            // The rect map is keyed by the same packed value, so rects must be stored under this
            // exact packing.
            val roomState = roomStateMap[bookingNumberView]
            if (roomState != null) {
                val list = stateHolder.value.months.data()
                if (list != null) {
                    // High 32 bits hold the month index, low 32 bits the day index.
                    val monthEntity = list.getOrNull((point.packedValue shr 32).toInt())
                    if (monthEntity != null) {
                        // The mask keeps the low half. For example, (3L shl 32) or 14 gives month
                        // 3, day 14.
                        val dayEntity = monthEntity.days.getOrNull((point.packedValue and 4294967295L).toInt())
                        if (dayEntity != null) {
                            // An edited version of the day takes precedence over the loaded info.
                            val interactionP = stateHolder.value.editedDays[dayEntity.id] ?: dayEntity.info
                            popupContent = Pair(roomState, interactionP)
                        }
                    }
                }
            }
        }
        if (popupContent != null) {
            val (anchor, dayInfo) = popupContent
            val positionProvider = remember { DayPopupPositionProvider(anchor, selectedRoomState) }
            val onDismiss = remember(fragment) { DismissDayPopupAction(fragment) }
            Popup(popupPositionProvider = positionProvider, onDismissRequest = onDismiss) {
                DayPopupContent(dayInfo)()
            }
        }
        // Each tooltip gets its own step's state from stepState. The first button advances the
        // guide, and the second runs a step-specific action that also gets the fragment.
        ShowcaseTooltip(
            stepState.stateOf(StepName.Header),
            stringResource(2131887871),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { HeaderSecondaryAction(fragment, stepState) }),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.CalendarSelection),
            stringResource(2131887874),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(
                stringResource(2131886958),
                remember(stepState, fragment) { CalendarSelectionSecondaryAction(fragment, stepState) },
            ),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.Calendar),
            stringResource(2131887863),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { CalendarSecondaryAction(fragment, stepState) }),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.Day),
            stringResource(2131887864),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DaySecondaryAction(fragment, stepState) }),
        )
        // FullDay uses a composable body and its own primary action instead of gotoNextStep.
        ShowcaseCustomTooltip(
            stepState.stateOf(StepName.FullDay),
            { FullDayStepDescription() },
            Pair(stringResource(2131886967), remember(fragment, stepState) { FullDayPrimaryAction(fragment, stepState) }),
            Pair(stringResource(2131886958), remember(stepState, fragment) { FullDaySecondaryAction(fragment, stepState) }),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.TooltipDay),
            stringResource(2131887875),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { TooltipDaySecondaryAction(fragment, stepState) }),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.Options),
            stringResource(2131887873),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { OptionsSecondaryAction(fragment, stepState) }),
        )
        ShowcaseTooltip(
            stepState.stateOf(StepName.Items),
            stringResource(2131887872),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { ItemsSecondaryAction(fragment, stepState) }),
        )
        // The last step has a single button and never calls gotoNextStep.
        ShowcaseTooltip(
            stepState.stateOf(StepName.Guide),
            stringResource(2131887870),
            Pair(stringResource(2131886960), remember(stepState, fragment) { GuidePrimaryAction(fragment, stepState) }),
        )
    }
}
