package app.repository2

import app.model.PaginationEntity
import app.model.RoomRequest
import app.model.SearchAutoCompleteEntity
import java.util.Date
import app.function.f0_2

/**
 * refreshAll and clearAll are the only non-suspending members.
 */
interface ListingRepository2 {
    val flow: f0_2

    suspend fun normalizePoint(item: RoomRequest)
    suspend fun checkRoomOffers()
    suspend fun checkRoomPolicies()
    suspend fun getBillingDetails(item: RoomRequest)
    suspend fun getListingStatus(item: RoomRequest)
    suspend fun getOfferHistory(id: Long)
    suspend fun getRentalAgreement(item: RoomRequest)
    suspend fun getBillingHistory(id: Long)
    /**
     * Eight Int parameters follow the String note; pass them by name, since swapped positional
     * Ints still compile.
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
    )
    suspend fun removeListing()
    suspend fun getPromotions(payment: SearchAutoCompleteEntity)

    suspend fun searchAddress(query: String)

    suspend fun fetchReviewRating(id: Long)

    suspend fun getSystemAlerts(id: Long)

    suspend fun getRulesList(id: Long)

    suspend fun checkRoomStatus()

    suspend fun getCategories()

    suspend fun getProfileById(type: PaginationEntity)

    suspend fun resetPassword(token: String, newPassword: String)

    suspend fun getOrderList(id: Long, type: PaginationEntity)

    suspend fun loadDetail(orderId: Long, pagination: PaginationEntity)

    /**
     * page, offset and limit are all Long.
     */
    suspend fun fetchPage(text: String, page: Long, offset: Long, limit: Long)

    suspend fun getFavorites()

    fun refreshAll()

    suspend fun getHistory(id: Long, pagination: PaginationEntity)

    suspend fun updateOrder(item: RoomRequest, filter: PaginationEntity)

    /**
     * likeCount, commentCount and reviewCount each take a List<Any>, and title takes a Long.
     */
    suspend fun createSearch(name: String, key: Long, priority: Long, title: Long, likeCount: List<Any>, commentCount: List<Any>, reviewCount: List<Any>)

    suspend fun getBannerList()

    suspend fun searchByKey(region: String)

    /**
     * offset may be null; direction and limit are Dates.
     */
    suspend fun findSlots(id: Long, offset: Int?, direction: Date, limit: Date)

    fun clearAll()
}
