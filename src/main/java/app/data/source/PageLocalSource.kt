/*
 * Declares the suspending operations a page data source offers, with no state of its own. Members
 * come in runs of one or more untyped Any? members, and each run ends with a member that returns a
 * typed Result. Members in a run often share one parameter list, such as insertPage and
 * getBoundingBox with name, id, from and to. A caller of an Any? member gets no type from the
 * signature, so it has to check or cast what comes back.
 */
package app.data.source

import app.common.result.Result
import app.common.result.UInt
import app.filters.QuickFilters
import app.host.HostEssentialInfo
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
import app.model.UserProfileUpdateInfoEntity
import home.screen.HomeScreenItemEntity
import java.util.Date

/**
 * Every method suspends. Members that nothing reads yet still return Any?.
 */
interface PageLocalSource {

    /**
     * Takes the same id and PaginationEntity as getDiscounts, which returns typed rooms instead.
     */
    suspend fun updateRecords(id: Long, status: PaginationEntity): Any?

    /** So do getDiscounts, getNearby and getOffers. */
    suspend fun getDiscounts(id: Long, status: PaginationEntity): Result<List<RoomEntity2>>

    /**
     * Takes the id alone, as getOrderHistory does.
     */
    suspend fun getPageDetails(id: Long): Any?

    suspend fun getOrderHistory(id: Long): Result<PublicProfileInfoEntity>

    /**
     * The only member keyed by a host string; it and getLatestPage lead into getSuggestions.
     */
    suspend fun getLatestCityCardsWithSubItems(host: String): Any?

    suspend fun getLatestPage(): Any?

    suspend fun getSuggestions(): Result<SearchSuggestionEntity>

    suspend fun getPages(): Any?

    suspend fun getFavorites(): Result<ReferralInfoEntity>

    /**
     * Shares name, id and the from and to Longs with getBoundingBox, whose Result carries Any.
     */
    suspend fun insertPage(name: String, id: Long, from: Long, to: Long): Any?

    suspend fun getBoundingBox(name: String, id: Long, from: Long, to: Long): Result<Any>

    /**
     * Takes a query string, as removeRecentSearch does for its typed list.
     */
    suspend fun getRecord(query: String): Any?

    suspend fun removeRecentSearch(query: String): Result<List<SearchAutoCompleteEntity>>

    /**
     * getRecordsByTag, getRecordsByName and checkUserExists each take one string.
     */
    suspend fun getRecordsByTag(label: String): Any?

    suspend fun getRecordsByName(name: String): Any?

    suspend fun checkUserExists(name: String): Result<Any>

    suspend fun getRecordCount(): Any?

    suspend fun getPromotions(): Result<List<HomeScreenItemEntity>>

    /**
     * This run has three members, and only getHostReferralInfo returns a typed Result.
     */
    suspend fun deleteRecordsByTag(label: String): Any?

    suspend fun getCityCardsByName(): Any?

    suspend fun getHostReferralInfo(): Result<ReferralInfoEntity>

    /**
     * deleteRecordsByKey and updateRecordStatus come before getNearby, which takes the same id and
     * PaginationEntity as updateRecordStatus.
     */
    suspend fun deleteRecordsByKey(key: String): Any?

    suspend fun updateRecordStatus(id: Long, status: PaginationEntity): Any?

    suspend fun getNearby(id: Long, status: PaginationEntity): Result<List<review.comment.Comment>>

    suspend fun getLatestHostFeatures(): Any?

    suspend fun getSettings(): Result<RawSearchFilterEntity>

    /**
     * Takes the same id and status as getOffers, which returns comments.
     */
    suspend fun replaceRecordStatus(id: Long, status: PaginationEntity): Any?

    suspend fun getOffers(id: Long, status: PaginationEntity): Result<List<review.comment.Comment>>

    suspend fun getRecords(): Any?

    suspend fun getBedTypes(): Result<List<ir.cyvimex.remote.model.room.home.ActiveBookingDto>>

    /**
     * The three List<*> parameters give no element type, so any list compiles here and in
     * postSearchCriteria.
     */
    suspend fun insertPageWithItems(
        name: String,
        id: Long,
        from: Long,
        to: Long,
        items: List<*>,
        subItems: List<*>,
        tags: List<*>
    ): Any?

    suspend fun postSearchCriteria(
        name: String,
        id: Long,
        from: Long,
        to: Long,
        items: List<*>,
        subItems: List<*>,
        tags: List<*>
    ): Result<Any>

    /**
     * postBookingPeriod has the same ten positional parameters; the six Ints share one type, so
     * swapped arguments still compile, and named arguments avoid that.
     */
    suspend fun insertPageSetting(
        auth: Long,
        pageType: Long,
        pageId: Long,
        title: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        columns: Int,
        rows: Int
    ): Any?

    suspend fun postBookingPeriod(
        auth: Long,
        pageType: Long,
        pageId: Long,
        title: String,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        columns: Int,
        rows: Int
    ): Result<Any>

    /**
     * count is nullable and the range uses java.util.Date; getBlockedDatesWithTime repeats this
     * signature before the run ends at getCategories.
     */
    suspend fun insertCityCards(id: Long, count: Int?, from: Date, to: Date): Any?

    suspend fun getBlockedDatesWithTime(id: Long, count: Int?, from: Date, to: Date): Any?

    suspend fun getPendingRecords(): Any?

    suspend fun getCategories(): Result<List<app.model.HostReferralUserEntity>>

    /**
     * Takes the same inputs as getActiveOrders, whose Result is a Triple of rooms, an Int and a
     * UInt.
     */
    suspend fun insertRecordWithStatus(params: RoomRequest, status: PaginationEntity): Any?

    suspend fun getActiveOrders(params: RoomRequest, status: PaginationEntity): Result<Triple<List<RoomEntity2>, Int, UInt>>

    suspend fun deleteRecordById(id: Long): Any?

    suspend fun cancelOrder(id: Long): Result<ir.cyvimex.remote.model.rate.RoomRateDto>

    suspend fun getAllSessions(): Any?

    suspend fun getBookmarks(): Result<List<Long>>

    /**
     * getRecordsByKey and getOrderServiceType both take tags and title strings, in that order.
     */
    suspend fun getAllRecords(): Any?

    suspend fun getRecordsByKey(tags: String, title: String): Any?

    suspend fun getOrderServiceType(tags: String, title: String): Result<List<QuickFilters>>

    /**
     * deleteRecord and deleteOrder take fk, insertStatus takes a PaginationEntity, and getBanners
     * ends the run with the same status type.
     */
    suspend fun getLastOpenedRecord(): Any?

    suspend fun deleteRecord(fk: Long): Any?

    suspend fun deleteOrder(fk: Long): Any?

    suspend fun insertStatus(status: PaginationEntity): Any?

    suspend fun getBanners(status: PaginationEntity): Result<List<RoomEntity2>>

    suspend fun insertRecordData(params: RoomRequest): Any?

    suspend fun getMyOrders(params: RoomRequest): Result<List<RawSearchProvinceEntity>>

    /**
     * insertSession takes the same UserProfileUpdateInfoEntity type that updateUserProfile takes.
     */
    suspend fun deleteSession(id: Long): Any?

    suspend fun updateOrderStatus(id: Long): Any?

    suspend fun insertSession(params: UserProfileUpdateInfoEntity): Any?

    suspend fun updateUserProfile(info: UserProfileUpdateInfoEntity): Result<app.model.UserProfile>

    suspend fun getPendingRecordSync(): Any?

    suspend fun updateRecord(params: RoomRequest): Any?

    suspend fun getRoomAvailability(params: RoomRequest): Result<SearchInfoEntity>

    /**
     * The only member taking HostEssentialInfo; deletePage and toggleFavorite take a pageId.
     */
    suspend fun insertHostFeatures(params: HostEssentialInfo): Any?

    suspend fun deletePage(pageId: Long): Any?

    suspend fun toggleFavorite(pageId: Long): Result<Boolean>

    /**
     * replaceRecord takes a RoomRequest, as getPriceCalendar does for its filter items.
     */
    suspend fun getRecordById(id: Long): Any?

    suspend fun replaceRecord(params: RoomRequest): Any?

    suspend fun getPriceCalendar(params: RoomRequest): Result<List<RawSearchFilterEntity.FilterGroup.FilterItem>>

    /**
     * Five Any? members come before getHouseRules, the last typed member of the interface.
     */
    suspend fun getLatestPageSummary(): Any?

    suspend fun deleteAllRecords(): Any?

    suspend fun deleteAllSessions(): Any?

    suspend fun getSessionById(id: Long): Any?

    suspend fun insertRecord(params: RoomRequest): Any?

    suspend fun getHouseRules(params: RoomRequest): Result<AgencyInfoEntity>
}
