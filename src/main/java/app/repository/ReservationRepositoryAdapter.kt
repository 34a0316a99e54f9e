package app.repository

import app.common.result.AppOptions
import app.common.result.Result
import app.common.result.ValueSpec
import app.hosting.remote.HostRoomRepository
import app.model.BookingEntity
import app.model.BookingStatusFilter
import app.model.PaginationEntity
import app.model.RejectionRequestEntity
import app.network.UserInfoProvider
import app.repository2.ListingRepository
import java.util.Calendar
import java.util.Date

/**
 * The host's booking requests and calendar days: each member forwards to hostSource. The filters
 * of the last request list are kept, so getSort and getFilter give them back to a screen that
 * opens again.
 */
class ReservationRepositoryAdapter(
    private val hostSource: HostRoomRepository,
    private val userInfoProvider: UserInfoProvider,
    private val appOptions: AppOptions,
) : ListingRepository {

    private var statusFilter: BookingStatusFilter = BookingStatusFilter.All

    // Until a list is asked for, the range runs from today to a month later.
    private var dateRange: ValueSpec.Range<Date> = Calendar.getInstance().let { calendar ->
        val today = calendar.time
        calendar.add(Calendar.MONTH, 1)
        ValueSpec.Range(today, calendar.time)
    }

    override suspend fun searchListings(
        sortOrder: BookingStatusFilter?,
        sortBy: ValueSpec.Range<Date>?,
        filter: Long?,
        pagination: PaginationEntity
    ): Result<List<BookingEntity>> {
        sortOrder?.let { statusFilter = it }
        sortBy?.let { dateRange = it }
        return hostSource.getHostBookingRequests(sortOrder, sortBy, filter, pagination)
    }

    override fun getSort(): Result.Success<BookingStatusFilter> = Result.Success(statusFilter)

    override fun getFilter(): Result.Success<ValueSpec.Range<Date>> = Result.Success(dateRange)

    // The same list, whatever the requests' status.
    override suspend fun filterListings(
        sort: ValueSpec.Range<Date>?,
        filter: Long?,
        pagination: PaginationEntity
    ): Result<List<BookingEntity>> {
        sort?.let { dateRange = it }
        return hostSource.getHostBookingRequests(null, sort, filter, pagination)
    }

    override suspend fun getSchedule(date: Date) = hostSource.getRoomsInOut(date)

    override suspend fun exportReport(startDate: Date) {
        hostSource.getHostRoomStatusPerDay(startDate)
    }

    override suspend fun getStats(startDate: Date, endDate: Date) {
        hostSource.getHostRoomCalendars(startDate, endDate)
    }

    // Saves the host's note for the day.
    override suspend fun getReport(month: Date, year: String): Result<Any> =
        hostSource.saveHostNote(month, year)

    // The booking request's detail.
    override suspend fun getMessages(bookingId: Long) = hostSource.getBookingTicketDetail(bookingId)

    // Rejects the booking request for the given reason.
    override suspend fun getRecommendations(guestReport: RejectionRequestEntity) = hostSource.rejectBookingTicket(guestReport)

    override suspend fun getRejectReasons() = hostSource.getRejectReasons()

    // The rules block of a request's detail: the platform's reservation and payment rules for
    // hosts, which the detail's controller holds as text; nothing of them is asked of the server.
    override suspend fun getBookingDetails2(): Result<app.model.EmptyEntity> = Result.Success(app.model.EmptyEntity())

    // Accepts the booking request.
    override suspend fun getRating(propertyId: Long) = hostSource.acceptBookingTicket(propertyId)
}
