/*
 * Layout callback that records where the Items step of the showcase sits on screen.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class RoomManagementItemsSelectedHandler(
    private val viewModel: ShowcaseManager,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(location: LayoutCoordinates) {
        val target = ShowcaseManager.StepName.Items
        val parentCoordinates = location.findRootCoordinates()
        // Bounds are taken in root coordinates with clipping on, so an element that is partly
        // hidden reports only its visible part.
        val heightInRoot = parentCoordinates.localBoundingBoxOf(location, true)
        viewModel.setStepBounds(target, heightInRoot)
    }

}
