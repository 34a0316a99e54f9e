package app.repository2

import app.common.result.Result
import app.common.result.ValueSpec
import app.model.BookingStatusFilter
import app.model.PaginationEntity
import app.model.RejectionRequestEntity
import java.util.Date

/**
 * Only getSort and getFilter are non-suspending.
 */
interface ListingRepository {
    /**
     * sortOrder, sortBy and filter may be null; pagination is required.
     */
    suspend fun searchListings(
        sortOrder: BookingStatusFilter?,
        sortBy: ValueSpec.Range?,
        filter: Long?,
        pagination: PaginationEntity
    )

    /**
     * Return types are fixed to Result.Success, so no failure value can come back from these two.
     */
    fun getSort(): Result.Success<BookingStatusFilter>
    fun getFilter(): Result.Success<ValueSpec.Range>
    suspend fun filterListings(
        sort: ValueSpec.Range?,
        filter: Long?,
        pagination: PaginationEntity
    )
    suspend fun getSchedule(
        date: Date
    )
    suspend fun exportReport(
        startDate: Date
    )
    suspend fun getStats(startDate: Date, endDate: Date)
    suspend fun getReport(month: Date, year: String)
    suspend fun getMessages(bookingId: Long)
    suspend fun getRecommendations(guestReport: RejectionRequestEntity)
    suspend fun getRating(propertyId: Long)

}
