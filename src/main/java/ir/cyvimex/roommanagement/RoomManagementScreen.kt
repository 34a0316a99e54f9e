/*
 * Sets up the screen-level state that must outlive recomposition: a scroll state, the map of cell
 * rectangles, two nullable Rect holders, a coroutine scope and a ShowcaseManager built once from
 * them. When a guide event is pending, it points the showcase at its first step and marks that
 * step visible. It then renders RoomManagementBoxContent inside BoxWithConstraints with the same
 * instances, so the showcase and the body share them.
 */
package ir.cyvimex.roommanagement

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Rect
import app.calendar.CellPosition
import ir.cyvimex.roommanagement.ShowcaseManager.StepName

internal class RoomManagementScreen(
    private val stateHolder: State<AvailabilityState>,
    private val fragment: RoomManagementFragment,
) {

    @Composable
    operator fun invoke() {
        val scrollState = rememberScrollState()
        val roomStateMap = remember { mutableStateMapOf<CellPosition, Rect>() }
        val roomState = remember { mutableStateOf<Rect?>(null) }
        val roomState2 = remember { mutableStateOf<Rect?>(null) }
        val scope = rememberCoroutineScope()
        // This is created once with no remember keys, so it keeps the first scrollState, map,
        // holders and scope for the life of this composition. sortedSetOf orders the steps by
        // StepName's natural ordering, not by the order written here.
        val showcaseManager = remember {
            ShowcaseManager(
                roomStateMap,
                roomState,
                scrollState,
                roomState2,
                sortedSetOf(
                    StepName.Header,
                    StepName.CalendarSelection,
                    StepName.Calendar,
                    StepName.Day,
                    StepName.FullDay,
                    StepName.TooltipDay,
                    StepName.Options,
                    StepName.Items,
                    StepName.Guide,
                ),
                scope,
            )
        }
        // A pending guide event starts the showcase at its first step.
        if (stateHolder.value.guideEvent?.peekContent() != null) {
            // Only peekContent is called, so nothing here clears the event. While it stays
            // pending, each recomposition makes the first step current and visible again.
            val firstStep = showcaseManager.steps.first()
            showcaseManager.currentStep = firstStep
            showcaseManager.states[firstStep] =
                showcaseManager.stateOf(firstStep).copy(visible = true)
        }
        BoxWithConstraints {
            // roomState2 becomes the box content's roomState, and roomState becomes its
            // selectedRoomState. ShowcaseManager receives roomState as its second argument and
            // roomState2 as its fourth.
            RoomManagementBoxContent(
                stateHolder,
                scope,
                showcaseManager,
                fragment,
                scrollState,
                roomState2,
                roomStateMap,
                roomState,
            )(this)
        }
    }
}
