package app.booking.list

import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.PagedState
import app.model.GuestBookingItemEntity

/**
 * The guest's booking list as BookingListFragment and BookingListController show it: the paged
 * bookings, the ids whose action is running, an error to show once, the one-time chat hint and
 * whether the guest is signed in.
 */
data class BookingListState(
    val result: PagedState<GuestBookingItemEntity>,
    val performingAccepts: List<Long>,
    val error: ConsumableEvent<AppError>?,
    val chatShowCase: ConsumableEvent<Unit>?,
    val isLoggedIn: Boolean,
)
