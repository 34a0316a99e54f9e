package app.cyvimex.ir.repository.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.cyvimex.ir.domain.model.BookingRoom
import app.cyvimex.ir.domain.model.RoomFilter
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.ErrorInfo
import app.cyvimex.ir.repository.api.BookingApi
import app.cyvimex.ir.repository.api.Resource
import app.hosting.remote.CyvimexApiService
import ir.cyvimex.remote.model.room.detail.Favorite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date

/** Builds the room repository of the older Java screens on the app's room API. */
object BoxRepositoryProvider {
    @JvmStatic
    fun provide(component: AppComponent): BookingApi =
        RemoteRoomData(component.component.getRetrofit().create(CyvimexApiService::class.java))
}

/**
 * A room's name and city (`GetRoomDetail`, for a night from today): the room page's room in
 * roomData, the checkout's in bookingResult; the user's favourite rooms; the explore tab's filter.
 */
private class RemoteRoomData(private val api: CyvimexApiService) : BookingApi {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val roomData = MutableLiveData<Resource<BookingRoom, ErrorInfo>>()
    private val bookingResult = MutableLiveData<Resource<BookingRoom, ErrorInfo>>()
    private val filter = MutableLiveData<RoomFilter>()

    override fun getRoomData(): LiveData<Resource<BookingRoom, ErrorInfo>> = roomData

    override fun getBookingResult(): LiveData<Resource<BookingRoom, ErrorInfo>> = bookingResult

    override fun fetchRoom(roomId: Long) = load(roomId, roomData)

    override fun loadRoom(roomId: Long) = load(roomId, roomData)

    override fun loadRoomDetails(roomId: Long) = load(roomId, bookingResult)

    override fun getFilter(): MutableLiveData<RoomFilter> = filter

    /** `AddFavorite` toggles: it adds the room to the user's favourites, or takes it out. */
    override fun toggleFavorite(roomId: Long) {
        scope.launch { api.addFavorite(Favorite.Request(roomId)) }
    }

    private fun load(roomId: Long, into: MutableLiveData<Resource<BookingRoom, ErrorInfo>>) {
        into.value = Resource.loading()
        scope.launch {
            val checkIn = Date()
            into.value = when (val result = api.getRoomDetail(roomId, checkIn, Date(checkIn.time + 24 * 60 * 60 * 1000L))) {
                is Result.Success -> Resource.success(BookingRoom(result.value.title, result.value.cityName))
                is Result.Failure -> Resource.error(ErrorInfo(result.error.toMessage()))
            }
        }
    }
}
