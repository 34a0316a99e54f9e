/*
 * Loads a date's room availability report and streams its progress to a flow collector: first
 * Loading, then either Ok with the list or Error with a message and display code. The repository
 * call and a 500 ms delay run as sibling async children of one coroutineScope. The outcome is
 * therefore emitted no earlier than about half a second after the request starts.
 */
package app.calendar

import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage
import app.model.DailyRoomAvailabilityEntity
import app.model.ListingError
import ir.cyvimex.lanberel.HostingCalendarViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class FetchDayEventsCoroutine(
    private val viewModel: HostingCalendarViewModel,
    private val date: Date
) {
    suspend operator fun invoke(collector: FlowCollector<Result2<Unit, List<DailyRoomAvailabilityEntity>, Error>>) {
        collector.emit(
            Result2.Loading()
        )
        // coroutineScope returns only after both children finish; if the fetch throws, the delay
        // is cancelled and the exception leaves invoke after Loading was already emitted.
        val result = coroutineScope {
            ResultScopeCoroutine(viewModel, date)(this)
        }
        when (result) {
            is Result.Error -> collector.emit(
                Result2.Error(error = result.error.toMessage(), displayCode = result.errorCode)
            )

            is Result.Success -> collector.emit(Result2.Ok(result.value))
        }
    }

    private class ResultScopeCoroutine(
        private val viewModel: HostingCalendarViewModel,
        private val date: Date,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): Result<List<DailyRoomAvailabilityEntity>, ListingError> {
            val getRoomsAsync = AsyncResultCoroutine(viewModel, date)
            val delayAsync = AsyncDelayCoroutine()
            val asyncResult =
                scope.async { getRoomsAsync() }
            val delayResult =
                scope.async { delayAsync() }
            // The result is handed back no sooner than the delay has passed
            delayResult.join()
            // When the fetch outlasts the delay, this simply waits for it, so the total wait is
            // the longer of the two; for example, a 200 ms fetch resolves at 500 ms.
            return asyncResult.await()
        }

        private class AsyncDelayCoroutine {
            suspend operator fun invoke() {
                delay(500L)
            }
        }

        private class AsyncResultCoroutine(
            private val viewModel: HostingCalendarViewModel,
            private val date: Date
        ) {
            suspend operator fun invoke(): Result<List<DailyRoomAvailabilityEntity>, ListingError> {
                // The repository's Result is passed back unchanged; turning it into Result2
                // happens in the outer invoke.
                return viewModel.listingRepository.exportReport(date)
            }
        }
    }

}
