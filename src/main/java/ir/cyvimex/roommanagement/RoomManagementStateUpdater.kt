/*
 * Layout callback that writes the composable's clipped bounds, in root coordinates, into a
 * MutableState. Readers of that state then see the new position and size after each layout pass.
 */
package ir.cyvimex.roommanagement

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class RoomManagementStateUpdater(private val boundsState: MutableState<Rect>) : (LayoutCoordinates) -> Unit {

    override fun invoke(location: LayoutCoordinates) {
        val parentCoordinates = location.findRootCoordinates()
        val heightInRoot = parentCoordinates.localBoundingBoxOf(location, true)
        boundsState.value = heightInRoot
    }

}
