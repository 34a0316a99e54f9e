/*
 * Reacts to each emitted stage of an instant booking change for the selected days. A loading stage
 * adds expected per-day values as overrides and clears the selection. An error stage drops the
 * overrides and reports a converted failure. A success stage drops them, signals success and
 * rebuilds the months. Each non-empty stage replaces the state with a copy of the current value.
 */
package ir.cyvimex.roommanagement

import app.calendar2.filterMonths
import app.model.HostRoomDay
import app.model.DayEntity
import app.model.InstantEntity
import app.model.MonthEntity
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.common.result.toMessage
import java.util.Date

/**
 * Applies each stage of an instant booking update to the view-model state. dayItems is the month list
 * captured when the update started, and the final result is merged into that list.
 */
internal class ChangeSelectedDaysInstantBookingCollector(
    private val viewModel: RoomManagementViewModel,
    private val selectedDays: List<DayEntity<HostRoomDay>>,
    private val instantBooking: Boolean,
    private val dayItems: List<MonthEntity<HostRoomDay>>,
) {

    /**
     * Each call reads state.value and writes it back, so a later stage overwrites whatever an
     * earlier stage set in the same fields.
     */
    suspend operator fun invoke(updateResult: Result2<InstantEntity>) {
        when (updateResult) {
            // Empty leaves the state untouched.
            Result2.Empty -> Unit
            is Result2.Error -> viewModel.state.value = viewModel.state.value.copy(
                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.NoProgress),
                updateMessage = AvailabilityState.UiMessage.InstantBookingMessage(
                    Result2.Error(updateResult.error.toMessage(), updateResult.errorCode)
                ),
                overrides = emptyMap()
            )

            is Result2.Loading -> {
                // The state is read once, so the overrides and the selection below both derive
                // from the same snapshot.
                val viewState = viewModel.state.value
                // Values the selected days are expected to have once the change is applied
                val dayUpdatesExpectedToProcess = mutableMapOf<Date, HostRoomDay>()
                // A later day with an equal date replaces an earlier one in the map. For example,
                // selecting three distinct days with instantBooking true yields three entries,
                // each a copy of that day's data with isInstantBooking true.
                selectedDays.forEach {
                    dayUpdatesExpectedToProcess[it.date] = it.data.copy(
                        isInstantBooking = instantBooking,
                    )
                }
                // The new entries are added over the existing overrides and win on equal dates,
                // and the selection is cleared while the save is pending. The error and success
                // branches both reset overrides to empty.
                viewModel.state.value = viewState.copy(
                    updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                    updateMessage = AvailabilityState.UiMessage.InstantBookingMessage(
                        Result2.Loading()
                    ),
                    overrides = viewState.overrides + dayUpdatesExpectedToProcess,
                    selection = viewState.selection.cleared(),
                )
            }

            is Result2.Ok -> viewModel.state.value = viewModel.state.value.copy(
                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Completed),
                updateSucceeded = ConsumableEvent(Unit),
                updateMessage = AvailabilityState.UiMessage.InstantBookingMessage(
                    Result2.Ok(updateResult.data)
                ),
                months = Result2.Ok(filterMonths(dayItems, instant = updateResult.data)),
                overrides = emptyMap()
            )
        }
    }
}
