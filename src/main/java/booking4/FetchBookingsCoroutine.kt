package booking4

import app.common.result.ErrorMessages
import app.common.result.Result
import app.model.BookingFilter
import app.model.PaginationEntity
import ir.cyvimex.bookinglist.BookingListViewModel

/**
 * Loads one fixed page of ten bookings starting at offset.
 */
internal suspend fun FetchBookingsCoroutine(viewModel: BookingListViewModel, offset: Int, it: BookingFilter) {
    val func = viewModel
    when (
        val result = viewModel.bookingRepo.searchBookings(
            PaginationEntity(
                skip = offset,
                pageSize = 10
            ),
            filter = it
        )
    ) {
        is Result.Success -> {
            val pagingData = when {
                // A zero offset means a fresh load, so earlier results are reset before merging.
                offset == 0 -> {
                    val mappedData = func.state.value.value.result.toInitial().mergeData(result.value)
                    mappedData
                }
                else -> {
                    // Later pages merge into the current result.
                    val mappedData = func.state.value.value.result.mergeData(result.value)
                    mappedData
                }
            }

            // Only the result field changes; the rest of the state is copied.
            func.filterState.value =
                func.state.value.value.let { it.copy(result = pagingData) }
        }
        is Result.Failure -> {
            val mappedData = ErrorMessages.toMessage(result.error)
            // The error is applied to the current result, not to a reset one.
            val pagingData = func.state.value.value.result.withError(
                result.errorCode,
                mappedData

            )
            func.filterState.value =
                func.state.value.value.let { it.copy(result = pagingData) }

        }
    }
}
