package layout

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Where the sections of a scrolled screen sit: [coordinates] is the scrolled content's layout, and
 * [positions] holds, for each anchored section's key, its top as an offset within that content, so
 * that a scroll state can be moved to it.
 */
class FlowState(var coordinates: LayoutCoordinates?) {

    val positions = mutableStateMapOf<Any, Anchor>()

    /**
     * One anchored section: [position] is its top in pixels from the top of the scrolled content.
     */
    class Anchor(val position: Float)
}
