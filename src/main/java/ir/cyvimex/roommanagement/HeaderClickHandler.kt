/*
 * Returns a layout callback that records the header's bounds, measured in root coordinates with
 * clipping, as the Header step of the showcase manager.
 */
package ir.cyvimex.roommanagement

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

internal fun HeaderClickHandler(
    showcaseManager: ShowcaseManager,
): (LayoutCoordinates) -> Unit = { coordinates ->
    val section = ShowcaseManager.StepName.Header
    val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
    showcaseManager.setStepBounds(section, bounds)
}
