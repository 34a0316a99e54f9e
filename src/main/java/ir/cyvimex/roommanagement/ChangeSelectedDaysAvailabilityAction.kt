package ir.cyvimex.roommanagement

import calendar.filterMonths
import model.DayData
import app.model.DayEntity
import app.model.MonthEntity
import app.common.result.ConsumableEvent
import result.Result
import app.common.result.Result2
import result.toMessage

/**
 * Sends one availability change for the selected days and writes the outcome to state. Both
 * outcomes clear dayUpdatesExpectedToProcess.
 */
internal class ChangeSelectedDaysAvailabilityAction(
    private val viewModel: RoomManagementViewModel,
    private val available: Boolean,
    private val selectedDays: List<DayEntity<DayData>>,
    private val dayItems: List<MonthEntity<DayData>>
) {

    suspend operator fun invoke() {
        val roomId = viewModel.args.args.roomId
        // Dates pass through a Set, so a day selected twice is sent once.
        val result =
            viewModel.repository.changeAvailability(
                id = roomId,
                available = available,
                dates = selectedDays.map { it.date }.toSet(),
            )
        // On success, day items are rebuilt from the months captured at construction, merged with
        // the returned value.
        when (result) {
            is Result.Failure -> viewModel.state.value = viewModel.state.value.copy(
                saveProgress = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress),
                uiMessage = AvailabilityState.UiMessage.AvailabilityMessage(
                    Result2.Error(result.error.toMessage(), result.errorCode)
                ),
                dayUpdatesExpectedToProcess = emptyMap()
            )

            is Result.Success -> viewModel.state.value = viewModel.state.value.copy(
                saveProgress = ConsumableEvent(AvailabilityState.SaveProgress.Completed),
                dayItems = Result2.Ok(dayItems.filterMonths(dailyRoomAvailabilityDto = result.value)),
                uiMessage = AvailabilityState.UiMessage.AvailabilityMessage(Result2.Ok(result.value)),
                dayUpdatesExpectedToProcess = emptyMap()
            )
        }
    }
}
