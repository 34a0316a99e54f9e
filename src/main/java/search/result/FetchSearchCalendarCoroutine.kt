/*
 * Loads calendar data for the date range held in the two references and writes it into the map
 * state's calendarData, as Ok on success or Error on failure.
 */
package search.result

import app.common.result.Result
import app.common.result.Result2
import java.util.Date
import kotlin.jvm.internal.Ref

internal class FetchSearchCalendarCoroutine(
    private val viewModel: SearchResultViewModel,
    private val startDate: Ref.ObjectRef<Date>,
    private val endDate: Ref.ObjectRef<Date>,
) {
    suspend operator fun invoke() {
        // Both dates are read from the references' element fields only when invoke runs, so any
        // change made to them before then is used.
        when (val result = viewModel.hostRoomRepository.getCalendar(
            startDate.element, endDate.element,
        )) {
            is Result.Success -> {
                viewModel.mapState.value = viewModel.mapState.value.copy(
                    calendarData = Result2.Ok(result.value),
                )
            }
            is Result.Failure -> {
                viewModel.mapState.value = viewModel.mapState.value.copy(
                    calendarData = Result2.Error(result.error),
                )
            }
        }
    }
}
