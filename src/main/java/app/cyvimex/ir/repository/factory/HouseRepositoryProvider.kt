/*
 * Adapts the listing repository and the booking adapter to the search screens' interface, with one
 * main-thread coroutine scope and one LiveData for each result. The explore, favourites and search
 * calls each post loading, then the mapped rooms or the failure's message, and each asks for
 * PAGE_SIZE rooms. Suggestions work differently: they are an Rx Observable that blocks its
 * subscribing thread on the suspend call. The calendar load posts only when it succeeds.
 */
package app.cyvimex.ir.repository.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.result.Result
import app.common.result.toMessage
import app.common.result.UInt
import app.cyvimex.ir.domain.model.DayAvailability
import app.cyvimex.ir.domain.model.ExploreRoom
import app.cyvimex.ir.domain.model.Favorite
import app.cyvimex.ir.domain.model.SearchResults
import app.cyvimex.ir.domain.model.Suggestion
import app.cyvimex.ir.injection.AppComponent
import app.cyvimex.ir.repository.ErrorInfo
import app.cyvimex.ir.repository.api.Resource
import app.cyvimex.ir.repository.data.SearchRepository
import app.model.PaginationEntity
import app.model.RoomRequest
import app.cyvimex.ir.ui.main.search.SearchSort
import app.repository.BookingRepositoryAdapter
import app.repository2.ListingRepository2
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Calendar

/** Builds the search repository of the older Java screens on the app's room listing. */
object HouseRepositoryProvider {
    /**
     * The component's repository serves the room calls, and the object from getAnalytics serves
     * the calendar.
     */
    @JvmStatic
    fun provide(component: AppComponent): SearchRepository = RemoteSearchData(component.component.getRepository(), component.component.getAnalytics())
}

/**
 * The explore tab's rooms (the first page of an unfiltered search), the user's favourite rooms
 * (their first page), the places whose names match a query, the main page's filtered search, and a
 * room's calendar months.
 */
private class RemoteSearchData(
    private val rooms: ListingRepository2,
    private val bookings: BookingRepositoryAdapter,
) : SearchRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val explore = MutableLiveData<Resource<List<ExploreRoom>, ErrorInfo>>()
    private val favorites = MutableLiveData<Resource<List<Favorite>, ErrorInfo>>()
    private val searchResults = MutableLiveData<Resource<SearchResults, ErrorInfo>>()
    private val roomTypes = MutableLiveData<Array<DayAvailability>>()

    override fun getExploreResults(): MutableLiveData<Resource<List<ExploreRoom>, ErrorInfo>> = explore

    override fun refreshExplore() {
        explore.value = Resource.loading()
        scope.launch {
            // An empty RoomRequest with page index 0 gives the first unfiltered page. Only each
            // room's id and title are kept, and the second part of the pair is not used here.
            explore.value = when (val result = rooms.updateOrder(RoomRequest(), PaginationEntity(PAGE_SIZE, 0))) {
                is Result.Success -> Resource.success(result.value.first.map { ExploreRoom(it.id, it.title) })
                is Result.Failure -> Resource.error(ErrorInfo(result.error.toMessage()))
            }
        }
    }

    override fun getFavorites(): LiveData<Resource<List<Favorite>, ErrorInfo>> = favorites

    override fun refreshFavorites() {
        favorites.value = Resource.loading()
        scope.launch {
            // Page index 0 loads the first PAGE_SIZE favourites, and only each one's id and title
            // are kept.
            favorites.value = when (val result = rooms.getProfileById(PaginationEntity(PAGE_SIZE, 0))) {
                is Result.Success -> Resource.success(result.value.map { Favorite(it.id, it.title) })
                is Result.Failure -> Resource.error(ErrorInfo(result.error.toMessage()))
            }
        }
    }

    /**
     * fromCallable does its work when subscribed to, not when this method is called. runBlocking
     * then holds the thread chosen by the subscriber until searchAddress returns, and the
     * Observable emits the single outcome with no loading value.
     */
    override fun getSuggestions(query: String): Observable<Resource<Suggestion, String>> = Observable.fromCallable {
        when (val result = runBlocking { rooms.searchAddress(query) }) {
            is Result.Success -> Resource.success<Suggestion, String>(Suggestion(result.value.map { it.name }))
            is Result.Failure -> Resource.error(result.error.toMessage())
        }
    }

    override fun getSearchResults(): MutableLiveData<Resource<SearchResults, ErrorInfo>> = searchResults

    override fun getRoomTypes(): MutableLiveData<Array<DayAvailability>> = roomTypes

    /** The filter as the app's room search takes it; the discount and the children have no field there. */
    override fun search(
        cityName: String?, houseType: String?, sort: Int?, constant1: Int, constant2: Int, bedrooms: Int?,
        beds: Int?, boxName: String?, minPrice: String?, maxPrice: String?, locationCode: String?,
        hasDiscount: Boolean?, rooms: Int?, adults: Int?, children: Int?, page: Int,
    ) {
        // The fields are renamed on the way: cityName becomes the search expression, locationCode
        // the city code and boxName the box code. A price that is null or not a whole number
        // becomes null, so "250000" gives UInt(250000) and "abc" gives null.
        val request = RoomRequest(
            searchExpression = cityName, cityCode = locationCode, boxCode = boxName, typeFilter = houseType,
            searchType = when (sort) {
                // Any other sort, null included, falls to Suggested.
                SearchSort.Option.LOW_PRICE.value -> RoomRequest.SearchType.LowPrice
                SearchSort.Option.HIGH_PRICE.value -> RoomRequest.SearchType.HighPrice
                else -> RoomRequest.SearchType.Suggested
            },
            personCapacity = adults, maxRooms = rooms, bedCount = beds, bedRoom = bedrooms,
            priceMin = minPrice?.toIntOrNull()?.let(::UInt), priceMax = maxPrice?.toIntOrNull()?.let(::UInt),
        )
        searchResults.value = Resource.loading()
        scope.launch {
            // Callers count pages from 1 and the request counts from 0, so page 1 asks for index
            // 0. this@RemoteSearchData is needed because the parameter named rooms hides the
            // repository. The second part of the pair goes into SearchResults beside the rooms.
            searchResults.value = when (val result = this@RemoteSearchData.rooms.updateOrder(request, PaginationEntity(PAGE_SIZE, page - 1))) {
                is Result.Success -> Resource.success(
                    SearchResults(result.value.first.map { ExploreRoom(it.id, it.title) }, result.value.second)
                )
                is Result.Failure -> Resource.error(ErrorInfo(result.error.toMessage()))
            }
        }
    }

    /** The room's months from this month on for a year, each day free unless the host blocked it. */
    override fun loadRoomTypes(roomId: Long, roomTypeId: Int) {
        // The range starts now and ends CALENDAR_MONTHS later, for example from 5 March to 5 March
        // of the next year.
        val start = Calendar.getInstance()
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, CALENDAR_MONTHS) }
        scope.launch {
            val result = bookings.getRoomCalendar(roomId, start.time, end.time)
            // A failure leaves roomTypes as it was, so observers get nothing new until a later
            // load succeeds.
            if (result is Result.Success) {
                roomTypes.value = result.value.map { month ->
                    DayAvailability(month.name, month.days.map { !it.data.isBlocked }.toBooleanArray())
                }.toTypedArray()
            }
        }
    }

    private companion object {
        /**
         * CALENDAR_MONTHS sets how far ahead the calendar reaches, and PAGE_SIZE is the number of
         * rooms on each page of explore, favourites and search.
         */
        const val CALENDAR_MONTHS = 12
        const val PAGE_SIZE = 20
    }
}
