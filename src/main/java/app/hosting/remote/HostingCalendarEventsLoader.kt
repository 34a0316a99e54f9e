/*
 * Fetches the host's per-day room statuses and calendar events for one date at the same time, then
 * returns the priced room calendars with the host's note. If either request fails, its error is
 * returned as a Failure.
 */
package app.hosting.remote

import app.common.result.Result
import app.listing.RoomCalendarMapper
import app.mapper.HasPriceFilter
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class HostingCalendarEventsLoader(
    private val remoteSource: HostRoomRepository,
    private val date: Date,
) {

    suspend fun load(): Result<Pair<List<RoomCalendar>, String>> {
        // coroutineScope returns only after both async requests finish, and an exception in one
        // cancels the other.
        return coroutineScope {
            val roomCalendarResultDeferred = async {
                remoteSource.api.getHostRoomStatusPerDay(date)
            }

            val eventResultDeferred = async {
                remoteSource.api.getHostCalendarEventsPerDay(date)
            }

            val roomCalendarResult = roomCalendarResultDeferred.await()
            val eventResult = eventResultDeferred.await()

            // The room-status error is checked first, so when both requests fail, its error is the
            // one returned.
            if (roomCalendarResult is Result.Failure) {
                return@coroutineScope Result.Failure(roomCalendarResult.error)
            }

            if (eventResult is Result.Failure) {
                return@coroutineScope Result.Failure(eventResult.error)
            }

            val roomCalendars = (roomCalendarResult as Result.Success).value

            val response = (eventResult as Result.Success).value

            // A null room list gives an empty list; rooms rejected by HasPriceFilter are dropped,
            // and each kept room is mapped with the events response as extra.
            val items = roomCalendars?.asSequence()
                ?.filter(HasPriceFilter())
                ?.map(
                    RoomCalendarMapper(
                        kind = 1,
                        source = remoteSource.bookingCityMapper,
                        extra = response,
                    )
                )
                ?.toList() ?: emptyList()

            // A missing hostNote or note becomes an empty string.
            val hostNote = response.hostNote?.note ?: ""

            Result.Success(Pair(items, hostNote))
        }
    }
}
