package searchmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.RoomItem
import model.SearchBounds
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import search.network.SearchService

/** Written (it stands nowhere): what the map search screen asks of its view model. */
sealed class MapQueryEvent {
    /** The visible box moved or zoomed: search the rooms within it. */
    data class ChangeBounds(val box: SearchBounds.Box) : MapQueryEvent()

    /** A room's card came to the carousel's focus, or its marker was tapped. */
    data class FocusRoom(val roomId: Long) : MapQueryEvent()
}

/** Written (it stands nowhere): the rooms found within the map's box, and the room in focus. */
data class SearchMapViewState(
    val rooms: List<RoomItem> = emptyList(),
    val focusedRoomId: Long? = null,
    val bounds: SearchBounds.Box? = null,
)

/**
 * Written (it stands nowhere): the map search's view model: for each box that the map settles on
 * (300 ms without a newer one) it searches the rooms within it (the search's `roomLocations`, as
 * the room map asks), and it keeps the room in focus.
 */
class SearchMapViewModel(private val service: SearchService) : ViewModel() {
    val events = MutableSharedFlow<MapQueryEvent>(extraBufferCapacity = 16)
    private val state = MutableStateFlow(SearchMapViewState())
    val states: StateFlow<SearchMapViewState> get() = state

    init {
        events.onEach { event ->
            if (event is MapQueryEvent.FocusRoom) state.value = state.value.copy(focusedRoomId = event.roomId)
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            events.filterIsInstance<MapQueryEvent.ChangeBounds>().debounce(300).collectLatest { search(it.box) }
        }
    }

    private suspend fun search(box: SearchBounds.Box) {
        val bounds = JSONObject()
            .put("northLatitude", box.north).put("southLatitude", box.south)
            .put("eastLongitude", box.east).put("westLongitude", box.west)
        val body = JSONObject().put("roomLocations", bounds).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val result = service.searchRooms(body)
        if (result is Result.Success) {
            val rooms = result.value.rooms.orEmpty().mapNotNull { room ->
                RoomItem(
                    room.roomId ?: return@mapNotNull null,
                    room.roomName.orEmpty(),
                    room.latitude ?: return@mapNotNull null,
                    room.longitude ?: return@mapNotNull null,
                    room.afterDiscountAverage ?: room.averagePrice ?: room.basePrice,
                )
            }
            val focused = state.value.focusedRoomId?.takeIf { id -> rooms.any { it.id == id } }
            state.value = state.value.copy(rooms = rooms, focusedRoomId = focused, bounds = box)
        }
    }
}
