/*
 * Fetches one page of ten bookings for a filter through the view model's bookingRepo and writes
 * the outcome into filterState.value.result. On success the page is merged into the current paging
 * result. On failure the current result is kept and marked with the error code and a message built
 * by toMessage.
 */
package booking4

import app.common.result.Result
import app.common.result.toMessage
import app.model.BookingFilter
import app.model.PaginationEntity
import ir.cyvimex.bookinglist.BookingListViewModel

/**
 * Loads one page of ten bookings; offset is the zero-based page index (the list's page count).
 */
internal suspend fun FetchBookingsCoroutine(viewModel: BookingListViewModel, offset: Int, it: BookingFilter) {
    val func = viewModel
    when (
        val result = viewModel.bookingRepo.searchBookings(
            PaginationEntity(
                size = 10,
                page = offset
            ),
            filter = it
        )
    ) {
        is Result.Success -> {
            val pagingData = when {
                // Page 0 merges into toInitial() of the current result, so a first-page load is
                // not stacked onto pages already held.
                offset == 0 -> {
                    func.filterState.value.result.toInitial().mergeData(result.value)
                }
                else -> {
                    func.filterState.value.result.mergeData(result.value)
                }
            }

            // copy replaces only the result field and keeps the rest of the filter state.
            func.filterState.value =
                func.filterState.value.let { it.copy(result = pagingData) }
        }
        is Result.Failure -> {
            val mappedData = result.error.toMessage()
            val pagingData = func.filterState.value.result.withError(
                result.errorCode,
                mappedData

            )
            func.filterState.value =
                func.filterState.value.let { it.copy(result = pagingData) }

        }
    }
}
