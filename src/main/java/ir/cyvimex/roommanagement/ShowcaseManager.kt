package ir.cyvimex.roommanagement

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import showcase.ShowcaseState
import java.util.SortedSet

/**
 * Runs the screen's guide: one showcase state per step, shown one at a time in the order of
 * [steps]. Layout callbacks record each step's bounds in root coordinates.
 */
class ShowcaseManager(
    val dayBounds: SnapshotStateMap<*, Rect>,
    val viewport: MutableState<Rect?>,
    val scrollState: ScrollState,
    val selectedDay: MutableState<Rect?>,
    val steps: SortedSet<StepName>,
    val scope: CoroutineScope,
) {

    enum class StepName { Header, CalendarSelection, Calendar, Day, FullDay, TooltipDay, Options, Items, Guide }

    val states: SnapshotStateMap<StepName, ShowcaseState> = mutableStateMapOf()

    var currentStep: StepName? by mutableStateOf(null)

    fun stateOf(step: StepName): ShowcaseState = states[step] ?: ShowcaseState()

    fun setStepBounds(step: StepName, position: Rect) {
        states[step] = stateOf(step).copy(bound = position)
    }

    /** Hides the current step and shows the next one of [steps]; after the last step the guide ends. */
    fun gotoNextStep() {
        val current = currentStep ?: return
        states[current] = stateOf(current).copy(visible = false)
        val next = steps.tailSet(current).firstOrNull { it != current }
        currentStep = next
        if (next != null) {
            states[next] = stateOf(next).copy(visible = true)
        }
    }

    /** The user closed the guide: it ends as [finish] ends it. */
    fun dismiss() = finish()

    /** Hides whatever step is showing and ends the guide. */
    fun finish() {
        currentStep?.let { states[it] = stateOf(it).copy(visible = false) }
        currentStep = null
    }
}
