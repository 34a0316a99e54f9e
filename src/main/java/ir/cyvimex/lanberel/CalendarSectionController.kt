package ir.cyvimex.lanberel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import calendar.MonthDayIndices
import java.util.SortedSet
import showcase.ShowcaseState

/**
 * Written (it stands nowhere): the hosting calendar's guided tour, one showcase step a [Section]
 * in the sets' order. Each section's placed bounds are kept in [states]; the step showing is
 * [currentSection].
 */
class CalendarSectionController(
    val states: SnapshotStateMap<Section, ShowcaseState>,
    val viewportSize: MutableState<Size?>,
    val currentSelectedDay: MutableState<MonthDayIndices?>,
    val sections: SortedSet<Section>,
) {
    enum class Section { HorizontalCalendar, InOutSection, FirstRoom, Fab, Guide }

    var currentSection: Section? = null

    fun stateOf(section: Section): ShowcaseState = states[section] ?: ShowcaseState()

    fun setBounds(section: Section, bounds: Rect) {
        states[section] = stateOf(section).copy(bound = bounds)
    }

    /** A section hands its bounds in root coordinates as it is placed. */
    fun select(section: Section, bounds: Rect) = setBounds(section, bounds)

    /** Hides the step showing and shows the next section's, if any. */
    fun gotoNextStep() {
        val current = currentSection ?: return finish()
        states[current] = stateOf(current).copy(visible = false)
        val next = sections.tailSet(current).firstOrNull { it != current }
        currentSection = next
        if (next != null) states[next] = stateOf(next).copy(visible = true)
    }

    fun finish() {
        currentSection?.let { states[it] = stateOf(it).copy(visible = false) }
        currentSection = null
    }
}
