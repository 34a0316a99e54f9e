/*
 * Map callback that moves the camera when invoked. It reads the current SearchResultState from the
 * holder at call time and has the MapState zoom either to all listed rooms or to the focused one.
 */
package ir.cyvimex.search.result

import androidx.compose.runtime.MutableState
import app.geo.LatLng
import app.map.cluster.MapState
import app.model.EmptySerializable
import search.result.SearchResultState

class SelectedLocationsListener(
    private val callback: MapState,
    private val stateHolder: MutableState<SearchResultState>,
) : (EmptySerializable) -> Unit {
    override fun invoke(it: EmptySerializable) {
        val state = stateHolder.value
        val rooms = state.rooms.items()
        when {
            // Only when pendingFirstAnimate is non-null and its consume() returns non-null does
            // the camera fit the lat/lng of every room, spread as varargs; with no rooms the array
            // passed is empty.
            state.pendingFirstAnimate?.consume() != null -> {
                callback.zoomToFit(
                    *rooms
                        .map { LatLng(it.lat, it.lng) }
                        .toTypedArray()
                )
            }

            else -> {
                // getOrNull guards the index: with 3 rooms, a focusedRoomIndex of 5 or -1 yields
                // null and the camera stays put, while an index of 1 zooms to the second room
                // alone.
                val selectedRoom = rooms.getOrNull(state.focusedRoomIndex)
                when {
                    selectedRoom != null -> {
                        callback.zoomToFit(LatLng(selectedRoom.lat, selectedRoom.lng))
                    }

                    else -> {
                        // camera unchanged
                    }
                }
            }
        }
    }
}
