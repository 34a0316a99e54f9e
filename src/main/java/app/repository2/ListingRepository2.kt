/*
 * Declares suspending calls that mostly take a RoomRequest, a Long id or a PaginationEntity and
 * answer with a Result. Alongside them are two exposed MutableStateFlow<Set<Long>> fields that any
 * holder may read or replace, so every collector sees the same current set. Several calls return
 * Unit, so their effect can show only through other calls or those flows. refreshAll and clearAll
 * are the only members that do not suspend.
 */
package app.repository2

import app.common.result.Result
import app.common.result.UInt
import app.filters.QuickFilters
import app.model.AgencyInfoEntity
import app.model.PaginationEntity
import app.model.PublicProfileInfoEntity
import app.model.RawSearchFilterEntity
import app.model.RawSearchProvinceEntity
import app.model.ReferralInfoEntity
import app.model.RoomEntity2
import app.model.RoomRequest
import app.model.SearchAutoCompleteEntity
import app.model.SearchInfoEntity
import app.model.SearchSuggestionEntity
import home.screen.HomeScreenItemEntity
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow

interface ListingRepository2 {
    /**
     * Holds one current set of ids; a StateFlow skips a new value equal to the current one, so
     * writing an equal set notifies no collector.
     */
    val flow: MutableStateFlow<Set<Long>>
    /**
     * Declared apart from flow; nothing in this interface ties the two sets together.
     */
    val favoriteRoomIds: MutableStateFlow<Set<Long>>

    suspend fun normalizePoint(item: RoomRequest)
    suspend fun removeItem(item: RoomRequest): Result<List<RawSearchProvinceEntity>>
    suspend fun checkRoomOffers()
    suspend fun getSearchSuggestions(): Result<SearchSuggestionEntity>
    suspend fun checkRoomPolicies()
    suspend fun getReferralInfo(): Result<ReferralInfoEntity>
    suspend fun getBillingDetails(item: RoomRequest)
    suspend fun sendNotification(item: RoomRequest): Result<List<RawSearchFilterEntity.FilterGroup.FilterItem>>
    suspend fun getListingStatus(item: RoomRequest)
    suspend fun updateSettings(item: RoomRequest): Result<SearchInfoEntity>
    suspend fun getOfferHistory(id: Long)
    suspend fun cancelOrder(id: Long): Result<Boolean>
    suspend fun getRentalAgreement(item: RoomRequest)
    suspend fun addItem(item: RoomRequest): Result<AgencyInfoEntity>
    suspend fun getBillingHistory(id: Long)
    suspend fun getPublicProfileInfo(id: Long): Result<PublicProfileInfoEntity>
    /**
     * All ten arguments are required, with no defaults: three Long ids, a note and six Ints.
     */
    suspend fun validatePropertyTitle(
        userId: Long,
        roomId: Long,
        guestId: Long,
        note: String,
        status: Int,
        rating: Int,
        duration: Int,
        days: Int,
        distance: Int,
        type: Int,
    ): Result<Any>
    suspend fun removeListing()
    suspend fun fetchPage(): Result<List<HomeScreenItemEntity>>
    suspend fun getPromotions(payment: SearchAutoCompleteEntity)
    suspend fun saveSelectedSearchItem(item: SearchAutoCompleteEntity)

    suspend fun searchAddress(query: String): Result<List<SearchAutoCompleteEntity>>

    /**
     * The Result wraps a DTO from a remote model package rather than an app.model entity.
     */
    suspend fun fetchReviewRating(id: Long): Result<ir.cyvimex.remote.model.rate.RoomRateDto>

    suspend fun getSystemAlerts(id: Long)

    suspend fun getRulesList(id: Long)

    /** The signed-in guest's active booking requests (the home page's). */
    suspend fun checkRoomStatus(): Result<List<ir.cyvimex.remote.model.room.home.ActiveBookingDto>>

    suspend fun getCategories(): Result<List<app.model.HostReferralUserEntity>>

    /** One page of the signed-in user's favourite rooms. */
    suspend fun getProfileById(type: PaginationEntity): Result<List<app.model.RoomEntity2>>

    suspend fun resetPassword(token: String, newPassword: String)

    suspend fun fetchQuickFilters(type: String, code: String): Result<List<QuickFilters>>

    suspend fun getOrderList(id: Long, type: PaginationEntity)

    suspend fun loadDetail(orderId: Long, pagination: PaginationEntity): Result<List<review.comment.Comment>>

    /**
     * fetchPage is overloaded: with no arguments it returns home screen items, and with text,
     * page, offset and limit it returns an untyped Result<Any>.
     */
    suspend fun fetchPage(text: String, page: Long, offset: Long, limit: Long): Result<Any>

    suspend fun getFavorites(): Result<ReferralInfoEntity>

    fun refreshAll()

    suspend fun getHistory(id: Long, pagination: PaginationEntity): Result<List<review.comment.Comment>>

    /**
     * The Triple's first part is the page of rooms, with an Int and a UInt beside it; the types
     * alone don't say what the two numbers count.
     */
    suspend fun updateOrder(item: RoomRequest, filter: PaginationEntity): Result<Triple<List<RoomEntity2>, Int, UInt>>

    /**
     * The three List<Any> arguments carry untyped items, so their element types go unchecked at
     * compile time.
     */
    suspend fun createSearch(name: String, key: Long, priority: Long, title: Long, likeCount: List<Any>, commentCount: List<Any>, reviewCount: List<Any>): Result<Any>

    suspend fun getBannerList(): Result<RawSearchFilterEntity>

    suspend fun searchByKey(region: String)

    /** Sends the referral link by SMS to the given phone number. */
    suspend fun findByKey(phoneNumber: String): Result<Any>

    /**
     * offset is the only nullable argument, while direction and limit are both Dates.
     */
    suspend fun findSlots(id: Long, offset: Int?, direction: Date, limit: Date)

    fun clearAll()
}
