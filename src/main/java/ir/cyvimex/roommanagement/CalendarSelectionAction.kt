/*
 * Invoked with a node's LayoutCoordinates, it hands the showcase manager that node's bounds as the
 * CalendarSelection step, measured in root coordinates with clipping by ancestors.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class CalendarSelectionAction(private val controller: ShowcaseManager) : Function1<LayoutCoordinates, Unit>{
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        controller.setStepBounds(
            step = ShowcaseManager.StepName.CalendarSelection,
            position = layoutCoordinates.findRootCoordinates()
                .localBoundingBoxOf(layoutCoordinates, true)
        )
    }
}
