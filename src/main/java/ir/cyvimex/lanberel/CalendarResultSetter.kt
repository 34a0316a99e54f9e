/*
 * Writes the node's bounds, measured relative to the layout root, into a shared Compose state each
 * time it runs as a layout callback.
 */
package ir.cyvimex.lanberel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class CalendarResultSetter(
    private val stateHolder: MutableState<Rect?>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        val root = coords.findRootCoordinates()
        // Clipping is on, so a node that is partly hidden by its ancestors reports only its
        // visible area.
        val calendarBounds = root.localBoundingBoxOf(
            coords,
            true
        )
        stateHolder.value = calendarBounds
    }
}
