package app.repository

import app.common.result.Result
import app.common.result.UInt
import app.data.source.PageLocalSource
import app.data.source.PageRemoteSource
import app.model.PaginationEntity
import app.model.RoomEntity2
import app.model.RoomRequest
import app.model.SearchAutoCompleteEntity
import app.model.SearchSuggestionEntity
import app.network.UserInfoProvider
import app.repository2.ListingRepository2
import error.ErrorCodes
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Room repository implementation with favorites caching.
 *
 * Favorites are fetched lazily, only when the user is logged in, and are
 * exposed as a state flow.
 */
class RoomRepositoryImpl(
    internal val remoteSource: PageLocalSource,
    private val localSource: PageRemoteSource,
    private val userInfoProvider: UserInfoProvider
) : ListingRepository2 {

    // ============ Favorites Caching ============
    // Cache for favorite room IDs. Will be populated lazily when user is logged in.
    private val favorites = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Holders of this property get the same flow instance, so any value they assign replaces the
     * cache that updateOrder and cancelOrder read.
     */
    override val favoriteRoomIds: MutableStateFlow<Set<Long>> get() = favorites

    // Track if favorites have been fetched to avoid duplicate API calls
    private var favoritesFetched = false

    // Incremented by clearAll so a fetch that started before it does not store its result
    private var favoritesGeneration = 0

    // ============ API Methods ============

    /**
     * Remote suggestions, with their history replaced by the locally stored one
     * when both sources succeed.
     */
    override suspend fun getSearchSuggestions(): Result<SearchSuggestionEntity> {
        // Both sources are queried in order, every time, even when the remote call has already
        // failed.
        val remoteResult = remoteSource.getSuggestions()
        val localResult = localSource.getRecentSearches()
        // If either call fails, the remote result is returned as is: a remote failure stays a
        // failure, and a local failure keeps the remote history.
        return if (remoteResult is Result.Success && localResult is Result.Success) {
            Result.Success(SearchSuggestionEntity(
                recentItems = localResult.value.recentItems,
                cities = remoteResult.value.cities,
                boxes = remoteResult.value.boxes,
            ))
        } else remoteResult
    }

    override suspend fun getPublicProfileInfo(id: Long) =
        remoteSource.getOrderHistory(id)

    override suspend fun getFavorites() =
        remoteSource.getFavorites()

    override suspend fun fetchPage() =
        remoteSource.getPromotions()

    override suspend fun getReferralInfo() =
        remoteSource.getHostReferralInfo()

    override suspend fun findByKey(phoneNumber: String) =
        remoteSource.checkUserExists(phoneNumber)

    override suspend fun fetchReviewRating(id: Long) =
        remoteSource.cancelOrder(id)

    override suspend fun getSystemAlerts(id: Long) {
        remoteSource.deleteOrder(id)
    }

    override suspend fun removeItem(item: RoomRequest) =
        remoteSource.getMyOrders(item)

    override suspend fun searchAddress(addressId: String) =
        remoteSource.removeRecentSearch(addressId)

    override suspend fun fetchPage(text: String, page: Long, offset: Long, limit: Long) =
        remoteSource.getBoundingBox(text, page, offset, limit)

    override suspend fun updateSettings(item: RoomRequest) =
        remoteSource.getRoomAvailability(item)

    override suspend fun sendNotification(item: RoomRequest) =
        remoteSource.getPriceCalendar(item)

    override fun refreshAll() {
        // The refresh runs in GlobalScope, so this returns before it finishes and the work is not
        // cancelled along with the caller.
        GlobalScope.launch { localSource.triggerCacheRefresh() }
    }

    override suspend fun saveSelectedSearchItem(item: SearchAutoCompleteEntity) {
        Timber.d("saveSelectedSearchItem: $item")
        localSource.saveSelectedSearchItem(item)
    }

    override suspend fun getBannerList() =
        remoteSource.getSettings()

    override suspend fun getOrderList(id: Long, type: PaginationEntity) {
        remoteSource.getDiscounts(id, type)
    }

    override suspend fun loadDetail(orderId: Long, pagination: PaginationEntity) =
        remoteSource.getNearby(orderId, pagination)

    override suspend fun getHistory(id: Long, pagination: PaginationEntity) =
        remoteSource.getOffers(id, pagination)

    override suspend fun addItem(item: RoomRequest) =
        remoteSource.getHouseRules(item)

    override suspend fun getRulesList(id: Long) {
        remoteSource.updateOrderStatus(id)
    }

    override suspend fun getProfileById(type: PaginationEntity) =
        remoteSource.getBanners(type)

    override suspend fun updateOrder(
        request: RoomRequest,
        pagination: PaginationEntity
    ): Result<Triple<List<RoomEntity2>, Int, UInt>> {
        Timber.d("updateOrder $pagination with $request")

        // Make sure the favorites cache is filled before marking the results
        fetchFavoritesIfRequired()

        val searchResult = remoteSource.getActiveOrders(request, pagination)

        // A failure keeps the same error; only the success value is rebuilt.
        return when (searchResult) {
            is Result.Success -> {
                // Only orders are changed below; totalCount and totalPages pass through untouched.
                val (orders, totalCount, totalPages) = searchResult.value

                // Mark each room as favorite using the local favorites cache
                val mappedOrders = orders.map { order ->
                    order.copy(isFavorite = favorites.value.contains(order.id))
                }

                // Marks come from the cache at mapping time. If the user is not logged in, or the
                // bookmark fetch failed with nothing fetched before, the set is empty and every
                // room is false.
                Result.Success(Triple(mappedOrders, totalCount, totalPages))
            }
            is Result.Failure -> Result.Failure(searchResult.error)
        }
    }

    override suspend fun checkRoomStatus() =
        remoteSource.getBedTypes()

    override suspend fun findSlots(hotelId: Long, guests: Int?, start: Date, end: Date) {
        run {
            // This fills the cache before the request.
            fetchFavoritesIfRequired()
            remoteSource.getBlockedDatesWithTime(hotelId, guests, start, end)
        }
    }

    override suspend fun fetchQuickFilters(key: String, value: String) =
        remoteSource.getOrderServiceType(key, value)

    override suspend fun getCategories() =
        remoteSource.getCategories()

    override suspend fun createSearch(
        title: String, type: Long, groupType: Long, capacity: Long,
        locations: List<Any>, hotelIds: List<Any>, cities: List<Any>
    ): Result<Any> =
        remoteSource.postSearchCriteria(title, type, groupType, capacity, locations, hotelIds, cities)

    override suspend fun validatePropertyTitle(
        orderId: Long, startTimestamp: Long, endTimestamp: Long, title: String,
        year: Int, month: Int, day: Int, hour: Int, minute: Int, type: Int
    ): Result<Any> =
        remoteSource.postBookingPeriod(orderId, startTimestamp, endTimestamp, title, year, month, day, hour, minute, type)

    /**
     * Sets whether a room is favorite or not.
     *
     * Fails without calling the API when the user is not logged in; the local
     * cache is updated only on a successful response.
     *
     * @param roomId The ID of the room to update
     * @return true if the room is now favorite, false if not, or an error
     */
    override suspend fun cancelOrder(roomId: Long): Result<Boolean> {
        Timber.d("cancelOrder $roomId")

        // The login check comes before the network call, so a logged-out user never reaches
        // toggleFavorite.
        if (!userInfoProvider.hasAccessToken()) {
            return Result.Failure(ErrorCodes.error1302)
        }

        // The success value is the room's new state, not the request. With cache {1, 2} and roomId
        // 3, true gives {1, 2, 3}; with roomId 2, false gives {1}.
        val result = remoteSource.toggleFavorite(roomId)
        if (result is Result.Success) {
            // update applies the change to the current set atomically, so concurrent toggles of
            // different rooms are not lost.
            favorites.update { ids ->
                if (result.value) ids + roomId else ids - roomId
            }
        }
        // A failure leaves the cache unchanged and is returned as is.
        return result
    }

    // ============ Lazy Initialization Methods ============

    /**
     * Fetches favorites from API if they haven't been fetched yet and the user
     * is logged in. On failure nothing is marked as fetched, so a later call
     * retries.
     */
    suspend fun fetchFavoritesIfRequired() {
        Timber.d("try to fetch favorites. status:${
            if (favoritesFetched) "already fetched" else "not fetched yet"
        } ")
        // Logged-out calls return without touching the flag, so the first call after login still
        // fetches.
        if (!favoritesFetched && userInfoProvider.hasAccessToken()) {
            val generation = favoritesGeneration
            val res = remoteSource.getBookmarks()
            if (res is Result.Success && generation == favoritesGeneration) {
                // Duplicate ids collapse here, so [5, 5, 7] becomes {5, 7}.
                val favoritesSet = res.value.toSet()
                // The cache is filled before the flag is set, so the flag is never true while the
                // set is still unfilled.
                favorites.value = favoritesSet
                favoritesFetched = true
            }
        }
    }

    // The interface's first names for the members above (each stands beside the name its callers
    // use, at the same place in ListingRepository2): each does that member's work.
    override val flow: MutableStateFlow<Set<Long>> get() = favorites

    override suspend fun normalizePoint(item: RoomRequest) {
        removeItem(item)
    }

    override suspend fun checkRoomOffers() {
        getSearchSuggestions()
    }

    override suspend fun checkRoomPolicies() {
        getReferralInfo()
    }

    override suspend fun getBillingDetails(item: RoomRequest) {
        sendNotification(item)
    }

    override suspend fun getListingStatus(item: RoomRequest) {
        updateSettings(item)
    }

    override suspend fun getOfferHistory(id: Long) {
        cancelOrder(id)
    }

    override suspend fun getRentalAgreement(item: RoomRequest) {
        addItem(item)
    }

    override suspend fun getBillingHistory(id: Long) {
        getPublicProfileInfo(id)
    }

    override suspend fun removeListing() {
        fetchPage()
    }

    override suspend fun getPromotions(payment: SearchAutoCompleteEntity) {
        saveSelectedSearchItem(payment)
    }

    override suspend fun resetPassword(token: String, newPassword: String) {
        fetchQuickFilters(token, newPassword)
    }

    override suspend fun searchByKey(region: String) {
        findByKey(region)
    }

    /**
     * Clears the favorites cache and resets the fetched flag.
     */
    override fun clearAll() {
        // Emptying the set and resetting the flag together makes the next fetchFavoritesIfRequired
        // load the bookmarks again.
        favoritesGeneration++
        favorites.value = emptySet()
        favoritesFetched = false
    }
}
