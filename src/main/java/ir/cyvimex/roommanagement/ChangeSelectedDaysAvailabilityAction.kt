/*
 * Saves an availability change for the selected days of the room named in the navigation
 * arguments. It then writes either a failure or a success outcome into the shared view-model
 * state. Each call suspends once on the repository and writes the state once.
 */
package ir.cyvimex.roommanagement

import app.calendar2.filterMonths
import app.model.HostRoomDay
import app.model.DayEntity
import app.model.MonthEntity
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.toMessage

internal class ChangeSelectedDaysAvailabilityAction(
    private val viewModel: RoomManagementViewModel,
    private val available: Boolean,
    private val selectedDays: List<DayEntity<HostRoomDay>>,
    private val dayItems: List<MonthEntity<HostRoomDay>>
) {

    suspend operator fun invoke() {
        val roomId = viewModel.args.navArg.roomId
        // The dates of the selected days are collected into a set, so repeated dates are sent only
        // once. The parking argument receives the negation of available.
        val result =
            viewModel.repository.setRules(
                roomId = roomId,
                parking = !available,
                extras = selectedDays.map { it.date }.toSet(),
            )
        // Both branches post a one-shot progress event and reset overrides to empty. Only success
        // rebuilds months from the captured dayItems, using the returned value as the blocked
        // dates.
        when (result) {
            is Result.Failure -> viewModel.state.value = viewModel.state.value.copy(
                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress),
                updateMessage = AvailabilityState.UiMessage.AvailabilityMessage(
                    Result2.Error(result.error.toMessage(), result.errorCode)
                ),
                overrides = emptyMap()
            )

            is Result.Success -> viewModel.state.value = viewModel.state.value.copy(
                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Completed),
                months = Result2.Ok(filterMonths(dayItems, blockedDates = result.value)),
                updateMessage = AvailabilityState.UiMessage.AvailabilityMessage(Result2.Ok(result.value)),
                overrides = emptyMap()
            )
        }
    }
}
