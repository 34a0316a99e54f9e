/*
 * Builds the composable body of the room management screen from the AvailabilityState held in
 * stateHolder. Each composition creates three collapsed bottom sheet states and hands any pending
 * day event to a handler tied to the second sheet. It lays out a Scaffold whose top bar and
 * content come from RoomManagementAppBarContent and RoomManagementScaffoldContent. It then
 * resolves the focused calendar cell into a screen rectangle and day data for a popup. Last, it
 * draws one showcase tooltip per ShowcaseManager step. The Rect holders and map come from the
 * caller, so the scaffold and ShowcaseManager work on the same instances.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Popup
import app.calendar.CellPosition
import app.model.HostRoomDay
import ir.cyvimex.roommanagement.ShowcaseManager.StepName
import kotlinx.coroutines.CoroutineScope
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import showcase.showShowcaseText

/**
 * roomStateMap maps each calendar cell to its on-screen Rect, and a cell missing from it means no
 * focus popup. selectedRoomState is used only as the second argument to AnchorPositionProvider,
 * while roomState is forwarded to the scaffold.
 */
internal class RoomManagementBoxContent(
    private val stateHolder: State<AvailabilityState>,
    private val scope: CoroutineScope,
    private val stepState: ShowcaseManager,
    private val fragment: RoomManagementFragment,
    private val theme: ScrollState,
    private val roomState: MutableState<Rect?>,
    private val roomStateMap: SnapshotStateMap<CellPosition, Rect>,
    private val selectedRoomState: MutableState<Rect?>,
) {

    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Each sheet starts collapsed with skipHalfExpanded set, and all three are passed to the
        // scaffold. Only state2 is also tied to day events below.
        val state = rememberBottomSheetState(
            SwipeableAnchor.CollapsedAnchor(),
            skipHalfExpanded = true,
        )
        val state2 = rememberBottomSheetState(
            SwipeableAnchor.CollapsedAnchor(),
            skipHalfExpanded = true,
        )
        val state3 = rememberBottomSheetState(
            SwipeableAnchor.CollapsedAnchor(),
            skipHalfExpanded = true,
        )
        val state5 = stateHolder.value.dayEvent
        if (state5 != null) {
            // The handler is remembered on scope and state2, so consume gets the same instance
            // across recompositions until either key changes.
            state5.consume(remember(scope, state2) { DayEventHandler(scope, state2) })
        }
        Scaffold(
            topBar = { Row { RoomManagementAppBarContent(fragment, stepState).invoke(this) } },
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
        // This is reset to null on each composition. It is filled only if every lookup below
        // succeeds: the focused cell is set, its Rect is recorded, months are loaded, and the
        // month and day indices are in range. Otherwise no popup is shown.
        var popupContent: Pair<Rect, HostRoomDay>? = null
        val point = stateHolder.value.setFocus
        if (point != null) {
            val bookingNumberView = CellPosition(point.packed)
            val roomState = roomStateMap[bookingNumberView]
            if (roomState != null) {
                val list = stateHolder.value.months.getOrNull()
                if (list != null) {
                    // High 32 bits hold the month index, low 32 bits the day index.
                    val monthEntity = list.getOrNull((point.packed shr 32).toInt())
                    if (monthEntity != null) {
                        // For example, a packed value of (3 shl 32) or 14 selects month index 3
                        // and day index 14. An out-of-range index gives null from getOrNull and
                        // ends the chain.
                        val dayEntity = monthEntity.days.getOrNull((point.packed and 4294967295L).toInt())
                        if (dayEntity != null) {
                            // A per-date entry in overrides takes precedence over the day's own
                            // data.
                            val interactionP = stateHolder.value.overrides[dayEntity.date] ?: dayEntity.data
                            popupContent = Pair(roomState, interactionP)
                        }
                    }
                }
            }
        }
        if (popupContent != null) {
            val (anchor, dayInfo) = popupContent
            // This is keyed on the anchor Rect, so a new position provider is built whenever the
            // focused cell's rectangle changes.
            val positionProvider = remember(anchor, selectedRoomState) { AnchorPositionProvider(anchor, selectedRoomState) }
            val onDismiss = remember(fragment) { DismissDayPopupAction(fragment) }
            Popup(popupPositionProvider = positionProvider, onDismissRequest = onDismiss) {
                DayPopupContent(dayInfo)()
            }
        }
        // Each call gets the step's current state from stateOf and two labelled actions. The first
        // pair advances through gotoNextStep, and the second runs DismissLambda. The same label
        // resources repeat across the steps below.
        showShowcaseText(
            stepState.stateOf(StepName.Header),
            stringResource(2131887871),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        showShowcaseText(
            stepState.stateOf(StepName.CalendarSelection),
            stringResource(2131887874),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(
                stringResource(2131886958),
                remember(stepState, fragment) { DismissLambda(fragment, stepState) },
            ),
        )
        showShowcaseText(
            stepState.stateOf(StepName.Calendar),
            stringResource(2131887863),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        showShowcaseText(
            stepState.stateOf(StepName.Day),
            stringResource(2131887864),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        // The FullDay step uses a custom tooltip with a composable description. Its advancing
        // button runs RoomManagementRetryFunction instead of gotoNextStep.
        ShowcaseCustomTooltip(
            stepState.stateOf(StepName.FullDay),
            { FullDayStepDescription() },
            Pair(stringResource(2131886967), remember(fragment, stepState) { RoomManagementRetryFunction(stepState) }),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        showShowcaseText(
            stepState.stateOf(StepName.TooltipDay),
            stringResource(2131887875),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        showShowcaseText(
            stepState.stateOf(StepName.Options),
            stringResource(2131887873),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        showShowcaseText(
            stepState.stateOf(StepName.Items),
            stringResource(2131887872),
            Pair(stringResource(2131886967), stepState::gotoNextStep),
            Pair(stringResource(2131886958), remember(stepState, fragment) { DismissLambda(fragment, stepState) }),
        )
        // The Guide step, last in the listed order, has a single button that runs
        // RoomManagementDismissAction rather than the two-button pair used above.
        showShowcaseText(
            stepState.stateOf(StepName.Guide),
            stringResource(2131887870),
            Pair(stringResource(2131886960), remember(stepState, fragment) { RoomManagementDismissAction(fragment, stepState) }),
        )
    }
}
