/*
 * Reports the bounds of the node it is given to the showcase manager as the Calendar step,
 * converted to root coordinates and clipped by ancestors.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class CalendarAction(private val controller: ShowcaseManager) : Function1<LayoutCoordinates, Unit>{
    override fun invoke(it: LayoutCoordinates) {
        controller.setStepBounds(
            step = ShowcaseManager.StepName.Calendar,
            position = it.findRootCoordinates()
                .localBoundingBoxOf(it, true)
        )
    }
}
