/*
 * Records the Options step's highlight bounds from the action button's layout. The bounds are the
 * button's box in root coordinates, clipped to its visible area.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

private class ShowcaseOptionsOpener(
    private val showcaseManager: ShowcaseManager
) : (LayoutCoordinates) -> Unit {
    override fun invoke(actionButton: LayoutCoordinates) {
        showcaseManager.setStepBounds(
            ShowcaseManager.StepName.Options,
            actionButton.findRootCoordinates().localBoundingBoxOf(actionButton, true)
        )
    }
}
