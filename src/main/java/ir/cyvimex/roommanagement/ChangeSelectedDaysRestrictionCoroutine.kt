package ir.cyvimex.roommanagement

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.Result2
import app.common.result.ValueSpec
import app.model.DayEntity
import app.model.MonthEntity

internal suspend fun RoomManagementViewModel.changeSelectedDaysRestrictionCoroutine(id: Int, days: ArrayList<DayEntity>, months: List<MonthEntity<*>>) {
  val state = state
  val roomId = args.roomId
  // Dates go into a set, so a day selected twice is sent only once.
  val dates = days.map { it.date }.toSet()
  // On success the months are refiltered with the returned restriction. On failure the month data
  // is left unchanged.
  when (val res = repository.changeRestriction(roomId, id, ValueSpec.Discrete(dates))) {
    // The selection is cleared whether the change succeeded or not
    is Result.Success -> state.value = state.value.copy(
      progress = ConsumableEvent(SaveProgress.Completed),
      month = Result2.Success(months.filterAvailabilityState(restriction = res.value)),
      selectedDays = emptyList(),
      restriction = UiMessage.RestrictionMessage(Result2.Success(res.value))
    )

    is Result.Failure -> state.value = state.value.copy(
      progress = ConsumableEvent(SaveProgress.NoProgress),
      selectedDays = emptyList(),
      restriction = UiMessage.RestrictionMessage(Result2.Failure(res.error))
    )
  }
}
