package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import com.airbnb.epoxy.EpoxyModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import search.network.SearchService
import ui.epoxy.models.SimpleItemViewModel

/**
 * Written (it stands nowhere): the room map's state. It centres on the room's point and lists,
 * as one row each, the live rooms that the search finds within [NEAR] degrees of it.
 */
class RoomMapViewModel(
    private val service: SearchService,
    latitude: Double,
    longitude: Double,
) : ViewModel() {
    val viewState = MutableStateFlow(RoomMapViewState(latitude, longitude))

    init {
        viewModelScope.launch {
            val bounds = JSONObject()
                .put("northLatitude", latitude + NEAR).put("southLatitude", latitude - NEAR)
                .put("eastLongitude", longitude + NEAR).put("westLongitude", longitude - NEAR)
            val body = JSONObject().put("roomLocations", bounds).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val result = service.searchRooms(body)
            if (result is Result.Success) {
                val models = result.value.rooms.orEmpty().mapNotNull { room ->
                    val id = room.roomId ?: return@mapNotNull null
                    SimpleItemViewModel().apply {
                        id(id)
                        title(room.roomName.orEmpty())
                    }
                }
                viewState.value = viewState.value.copy(nearbyRooms = models)
            }
        }
    }

    companion object {
        /** About 5 km of latitude each way. */
        const val NEAR = 0.05
    }
}

data class RoomMapViewState(
    val latitude: Double,
    val longitude: Double,
    val nearbyRooms: List<EpoxyModel<*>> = emptyList(),
)
