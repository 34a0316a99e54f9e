/*
 * Measures the node's bounds relative to the layout root and hands them to the section controller
 * as the area of the in/out section.
 */
package ir.cyvimex.lanberel

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class InOutSectionSelectHandler(
    private val selector: CalendarSectionController
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        val section = CalendarSectionController.Section.InOutSection
        val root = coords.findRootCoordinates()
        // With clipping on, any part cut off by ancestors is excluded from the reported box.
        val calendarBounds = root.localBoundingBoxOf(
            coords,
            true
        )
        selector.select(section, calendarBounds)
    }
}
