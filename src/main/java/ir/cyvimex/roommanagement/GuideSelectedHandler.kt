/*
 * Layout callback that stores the positioned element's bounding box, measured in root coordinates
 * with clipping applied, as the showcase manager's Guide step bounds.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class GuideSelectedHandler(
    private val viewModel: ShowcaseManager
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        viewModel.setStepBounds(
            step = ShowcaseManager.StepName.Guide,
            position = it.findRootCoordinates().localBoundingBoxOf(it, true)
        )
    }
}
