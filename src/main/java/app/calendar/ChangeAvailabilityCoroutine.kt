/*
 * Sends one date's availability rule for a room to the repository and folds the outcome into the
 * view model's state flow. Either way, the room's pending entry in selectedDayPatchBlockingInfo is
 * removed. On error a consumable error message is set; on success selectedDayEvents are rewritten
 * through MarkBlockedDays and availabilityHasChanged fires. The new state is written only if the
 * same cell is still selected.
 */
package app.calendar

import app.cell.CellPosition
import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.toMessage
import app.model.EmptySerializable
import ir.cyvimex.lanberel.HostingCalendarViewModel
import java.util.Date

internal class ChangeAvailabilityCoroutine(
    private val viewModel: HostingCalendarViewModel,
    private val eventId: Long,
    private val isAvailable: Boolean,
    private val date: Date,
    private val hostId: CellPosition
) {
    suspend operator fun invoke() {
        // isBlocked is the inverse of isAvailable, and only the single given date is sent.
        val result = viewModel.roomRepository.setRules(
            roomId = eventId, isBlocked = !isAvailable, dates = setOf(date)
        )
        when (result) {
            is Result.Error -> {
                // State is read after setRules returns, so changes made while suspended are kept
                // rather than overwritten.
                val state = viewModel.state.value
                val selectedDayPatchBlockingInfo =
                    state.selectedDayPatchBlockingInfo.filterKeys { it != eventId }
                val newState = state.copy(
                    selectedDayPatchBlockingInfo = selectedDayPatchBlockingInfo,
                    error = ConsumableEvent(result.error.toMessage())
                )
                // Only applied while the same cell is still selected
                if (viewModel.state.value.selectedIndex == hostId) {
                    viewModel.state.value = newState
                }
            }

            is Result.Success -> {
                val state = viewModel.state.value
                val selectedDayPatchBlockingInfo =
                    state.selectedDayPatchBlockingInfo.filterKeys { it != eventId }
                // Built from the repository's returned value and applied by map to every event of
                // the selected day.
                val change = MarkBlockedDays(eventId, result.value, date)

                val newState = state.copy(
                    selectedDayEvents = state.selectedDayEvents.map(change),
                    selectedDayPatchBlockingInfo = selectedDayPatchBlockingInfo,
                    availabilityHasChanged = ConsumableEvent(EmptySerializable())
                )
                // Only applied while the same cell is still selected
                if (viewModel.state.value.selectedIndex == hostId) {
                    viewModel.state.value = newState
                }
            }
        }
    }
}
