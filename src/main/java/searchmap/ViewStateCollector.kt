package searchmap

import androidx.core.content.ContextCompat
import ir.cyvimex.app.R
import ir.cyvimex.search.map.SearchMapFragment

/**
 * Written (it stands nowhere): shows each state of the map search: the rooms' cards and markers
 * (the room in focus with the active marker), and the count in the debug text.
 */
class ViewStateCollector(
    private val fragment: SearchMapFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (SearchMapViewState) -> Unit {
    override suspend fun invoke(state: SearchMapViewState) {
        val context = fragment.requireContext()
        val active = checkNotNull(ContextCompat.getDrawable(context, R.drawable.ic_map_marker_active))
        val inactive = checkNotNull(ContextCompat.getDrawable(context, R.drawable.ic_map_marker_inactive))
        fragment.controller.setData(state.rooms)
        fragment.itemizedMarkerOverlay.removeAllItems()
        fragment.itemizedMarkerOverlay.addItems(
            state.rooms.map { fragment.createMarker(active, inactive, it, it.id == state.focusedRoomId) }
        )
        fragment.binding.map.invalidate()
        fragment.binding.tvDebugInfo.text = "rooms: ${state.rooms.size}, focused: ${state.focusedRoomId}"
    }
}
