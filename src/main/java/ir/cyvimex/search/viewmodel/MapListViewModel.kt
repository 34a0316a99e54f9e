package ir.cyvimex.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.result.Result
import ir.cyvimex.search.SearchArg
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.RoomItem
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import search.network.SearchService
import java.text.SimpleDateFormat
import java.util.Locale

/** Written (it stands nowhere): a page of the rooms that a search finds, and how many pages it has. */
class RoomsPage(val rooms: List<RoomItem>, val totalPage: Int)

/** Written (it stands nowhere): the older search's rooms, a page at a time, for the search's [args]. */
class SearchRepository(private val api: SearchService, val args: SearchArg) {
    suspend fun rooms(page: Int): Result<RoomsPage> {
        val body = JSONObject().put("skip", page).put("take", PAGE_SIZE)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        args.cityCodes?.let { body.put("cities", JSONArray(it)) }
        args.provinceCodes?.let { body.put("stateCodes", JSONArray(it)) }
        args.personCount?.let { body.put("person", it) }
        args.checkIn?.let { body.put("checkIn", day.format(it)) }
        args.checkOut?.let { body.put("checkOut", day.format(it)) }
        args.sortingType?.let { body.put("sortingType", it) }
        if (args.north != null && args.south != null && args.east != null && args.west != null) {
            body.put("roomLocations", JSONObject()
                .put("northLatitude", args.north).put("southLatitude", args.south)
                .put("eastLongitude", args.east).put("westLongitude", args.west))
        }
        val result = api.searchRooms(body.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
        if (result !is Result.Success) return Result.Failure((result as Result.Failure).error)
        val rooms = result.value.rooms.orEmpty().mapNotNull { room ->
            RoomItem(
                room.roomId ?: return@mapNotNull null,
                room.roomName.orEmpty(),
                room.latitude ?: 0.0,
                room.longitude ?: 0.0,
                room.afterDiscountAverage ?: room.averagePrice ?: room.basePrice,
            )
        }
        val count = result.value.count ?: rooms.size
        return Result.Success(RoomsPage(rooms, (count + PAGE_SIZE - 1) / PAGE_SIZE))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/** Written (it stands nowhere): the search's use case: a page of its rooms, and its parameters. */
class SearchUseCase(private val repository: SearchRepository) {
    val searchParams: SearchParams get() = SearchParams(repository.args)

    suspend fun rooms(page: Int): Result<RoomsPage> = repository.rooms(page)
}

/** Written (it stands nowhere): the search's parameters, as the map list saves them. */
class SearchParams(private val args: SearchArg) {
    fun toSearchArg(): SearchArg = args
}

/** Written (it stands nowhere): the map list's state: the page's rooms, the page and the pages. */
class MapListState(
    @JvmField val rooms: Rooms = Rooms(emptyList()),
    @JvmField val currentPage: Int = 0,
    @JvmField val totalPage: Int = 0,
) {
    class Rooms(val data: List<RoomItem>)
}

/** Written (it stands nowhere): the map list's view model: the search's first page of rooms. */
class MapListViewModel(private val useCase: SearchUseCase) : ViewModel() {
    private val mutableState = MutableStateFlow(MapListState())

    @JvmField
    val state: StateFlow<MapListState> = mutableState

    @JvmField
    val searchParams: SearchParams = useCase.searchParams

    init {
        viewModelScope.launch {
            val page = useCase.rooms(0)
            if (page is Result.Success) {
                mutableState.value = MapListState(MapListState.Rooms(page.value.rooms), 0, page.value.totalPage)
            }
        }
    }
}

/** Written (it stands nowhere): the map list's view model on the search's use case. */
class MapListViewModelFactory(private val useCase: javax.inject.Provider<SearchUseCase>) :
    javax.inject.Provider<MapListViewModel> {
    override fun get(): MapListViewModel = MapListViewModel(useCase.get())
}
