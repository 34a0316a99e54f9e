/*
 * Declares listing and booking queries, all returning a Result except exportReport and getStats.
 * getSort and getFilter do not suspend and are typed as Result.Success. Their BookingStatusFilter
 * and Range<Date> match the optional sort arguments of searchListings and filterListings, whose
 * types also allow null there.
 */
package app.repository2

import app.common.result.Result
import app.common.result.ValueSpec
import app.model.BookingEntity
import app.model.BookingStatusFilter
import app.model.HostingDetailEntity
import app.model.EmptyEntity
import app.model.HostingRoomInOutEntity
import app.model.PaginationEntity
import app.model.RejectReasonEntity
import app.model.RejectionRequestEntity
import java.util.Date

interface ListingRepository {
    suspend fun searchListings(
        sortOrder: BookingStatusFilter?,
        sortBy: ValueSpec.Range<Date>?,
        filter: Long?,
        pagination: PaginationEntity
    ): Result<List<BookingEntity>>

    fun getSort(): Result.Success<BookingStatusFilter>
    fun getFilter(): Result.Success<ValueSpec.Range<Date>>
    suspend fun filterListings(
        sort: ValueSpec.Range<Date>?,
        filter: Long?,
        pagination: PaginationEntity
    ): Result<List<BookingEntity>>
    suspend fun getSchedule(
        date: Date
    ): Result<List<HostingRoomInOutEntity>>
    suspend fun exportReport(
        startDate: Date
    )
    suspend fun getStats(startDate: Date, endDate: Date)
    /**
     * The month arrives as a Date but the year as a String.
     */
    suspend fun getReport(month: Date, year: String): Result<Any>
    suspend fun getMessages(bookingId: Long): Result<HostingDetailEntity>
    suspend fun getRecommendations(guestReport: RejectionRequestEntity): Result<HostingDetailEntity>
    suspend fun getRating(propertyId: Long): Result<HostingDetailEntity>
    suspend fun getRejectReasons(): Result<List<RejectReasonEntity>>
    suspend fun getBookingDetails2(): Result<EmptyEntity>

}
