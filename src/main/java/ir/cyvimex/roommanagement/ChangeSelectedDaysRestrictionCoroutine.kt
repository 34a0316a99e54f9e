/*
 * Sends a max-guests restriction for the selected days of a room to the repository and folds the
 * outcome into the view model's state. The days are reduced to a set of dates and sent as a
 * discrete value spec along with id. Success refilters the months with the returned restriction
 * and raises a completed save event, while failure raises a no-progress event and an error
 * message.
 */
package ir.cyvimex.roommanagement

import app.calendar2.filterMonths
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.model.DayEntity
import app.model.HostRoomDay
import app.model.MonthEntity
import ir.cyvimex.roommanagement.AvailabilityState.SaveProgress
import ir.cyvimex.roommanagement.AvailabilityState.UiMessage

internal suspend fun RoomManagementViewModel.changeSelectedDaysRestrictionCoroutine(id: Int, days: List<DayEntity<HostRoomDay>>, months: List<MonthEntity<HostRoomDay>>) {
  // Every copy below reads state.value after the repository call has returned, so fields changed
  // during the suspension are kept.
  val state = state
  val roomId = args.navArg.roomId
  // Days sharing a date collapse into one entry of the set.
  val dates = days.map { it.date }.toSet()
  when (val res = repository.setMaxGuests(roomId, id, ValueSpec.Discrete(dates))) {
    // The selection is cleared whether the change succeeded or not
    is Result.Success -> state.value = state.value.copy(
      updateAppointment = ConsumableEvent(SaveProgress.Completed),
      months = Result2.Ok(filterMonths(months, restriction = res.value)),
      selection = state.value.selection.cleared(),
      updateMessage = UiMessage.RestrictionMessage(Result2.Ok(res.value))
    )

    is Result.Failure -> state.value = state.value.copy(
      updateAppointment = ConsumableEvent(SaveProgress.NoProgress),
      selection = state.value.selection.cleared(),
      updateMessage = UiMessage.RestrictionMessage(Result2.Error(res.error))
    )
  }
}
